/*
 * Debounced click handler that calls PayActivity.zfb() for each tap the base class lets through,
 * and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class PayZfbClickListener extends DebouncingOnClickListener {
	private final PayActivity activity;

	PayZfbClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.zfb();
	}

	final PayActivity$$ViewBinder binder;
}
