/*
 * Debounced click handler that calls PlaceOrderActivity.backButton() for each tap the base class
 * lets through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
	private final PlaceOrderActivity activity;

	BackClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.backButton();
	}

	final PlaceOrderActivity$$ViewBinder binder;
}
