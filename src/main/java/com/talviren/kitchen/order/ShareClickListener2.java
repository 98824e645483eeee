package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced tap on the shop page, passed to share; repeat taps are dropped.
 */
class ShareClickListener2 extends DebouncingOnClickListener {
	private final ShopHomeActivity activity;

	ShareClickListener2(ShopHomeActivity$$ViewBinder binder, ShopHomeActivity activity) {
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
