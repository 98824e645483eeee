/*
 * Debounced click handler that calls ShopHomeActivity.msg_center() for each tap the base class
 * lets through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class ShopHomeMsgCenterClickListener extends DebouncingOnClickListener {
	private final ShopHomeActivity activity;

	ShopHomeMsgCenterClickListener(ShopHomeActivity$$ViewBinder binder, ShopHomeActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.msg_center();
	}

	final ShopHomeActivity$$ViewBinder binder;
}
