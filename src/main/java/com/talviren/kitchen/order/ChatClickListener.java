/*
 * Debounced click handler that calls ShopHomeActivity.chat_one() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener extends DebouncingOnClickListener {
	private final ShopHomeActivity activity;

	ChatClickListener(ShopHomeActivity$$ViewBinder binder, ShopHomeActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.chat_one();
	}

	final ShopHomeActivity$$ViewBinder binder;
}
