/*
 * Debounced click handler that calls ShopHomeActivity.palace_order() for each tap the base class
 * lets through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class PalaceOrderClickListener extends DebouncingOnClickListener {
	private final ShopHomeActivity activity;

	PalaceOrderClickListener(ShopHomeActivity$$ViewBinder binder, ShopHomeActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.palace_order();
	}

	final ShopHomeActivity$$ViewBinder binder;
}
