/*
 * Debounced click handler that calls PayActivity.back_iv() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class PayBackClickListener extends DebouncingOnClickListener {
	private final PayActivity activity;

	PayBackClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.back_iv();
	}

	final PayActivity$$ViewBinder binder;
}
