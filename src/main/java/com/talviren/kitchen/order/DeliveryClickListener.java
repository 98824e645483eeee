/*
 * Debounced click handler that calls PlaceOrderActivity.delivery() for each tap the base class
 * lets through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class DeliveryClickListener extends DebouncingOnClickListener {
	private final PlaceOrderActivity activity;

	DeliveryClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.delivery();
	}

	final PlaceOrderActivity$$ViewBinder binder;
}
