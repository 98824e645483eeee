/*
 * Debounced click handler that calls PayActivity.wei_pay() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class PayWeiPayClickListener extends DebouncingOnClickListener {
	private final PayActivity activity;

	PayWeiPayClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.wei_pay();
	}

	final PayActivity$$ViewBinder binder;
}
