/*
 * Debounced click handler that sends a tap to AddNewAddressActivity.back_iv(); the base class
 * drops repeat taps that come in quick succession, and the creating binder is kept in a field.
 */
package com.talviren.kitchen.order;

import butterknife.internal.DebouncingOnClickListener;

class AddressBackClickListener extends DebouncingOnClickListener {
	private final AddNewAddressActivity activity;

	AddressBackClickListener(AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity) {
		super();
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(android.view.View view) {
		activity.back_iv();
	}

	final AddNewAddressActivity$$ViewBinder binder;
}
