/*
 * Debounced click handler that calls ShopHomeActivity.back_iv() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class ShopBackClickListener extends DebouncingOnClickListener {
	private final ShopHomeActivity activity;

	ShopBackClickListener(ShopHomeActivity$$ViewBinder binder, ShopHomeActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.back_iv();
	}

	final ShopHomeActivity$$ViewBinder binder;
}
