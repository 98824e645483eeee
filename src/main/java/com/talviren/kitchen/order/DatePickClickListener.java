/*
 * Debounced click handler that calls PlaceOrderActivity.date_pick() for each tap the base class
 * lets through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class DatePickClickListener extends DebouncingOnClickListener {
	private final PlaceOrderActivity activity;

	DatePickClickListener(PlaceOrderActivity$$ViewBinder binder, PlaceOrderActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.date_pick();
	}

	final PlaceOrderActivity$$ViewBinder binder;
}
