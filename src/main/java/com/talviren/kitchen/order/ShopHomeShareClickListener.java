/*
 * Debounced click handler that calls ShopHomeActivity.share() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class ShopHomeShareClickListener extends DebouncingOnClickListener {
	private final ShopHomeActivity activity;

	ShopHomeShareClickListener(ShopHomeActivity$$ViewBinder binder, ShopHomeActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.share();
	}

	final ShopHomeActivity$$ViewBinder binder;
}
