/*
 * Debounced click handler that calls PlaceOrderActivity.selfGet() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class PlaceOrderSelfGetClickListener extends DebouncingOnClickListener {
	private final PlaceOrderActivity activity;

	PlaceOrderSelfGetClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.selfGet();
	}

	final PlaceOrderActivity$$ViewBinder binder;
}
