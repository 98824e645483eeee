/*
 * Debounced click handler that calls PayActivity.unionpay() for each tap the base class lets
 * through, and keeps the binder that created it.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class PayUnionpayClickListener extends DebouncingOnClickListener {
	private final PayActivity activity;

	PayUnionpayClickListener(PayActivity$$ViewBinder binder, PayActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.unionpay();
	}

	final PayActivity$$ViewBinder binder;
}
