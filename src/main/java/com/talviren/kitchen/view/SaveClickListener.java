/*
 * Forwards debounced clicks on the save view to QRCodeDialog.saveClick; ButterKnife's debouncing
 * base ignores taps arriving in quick succession.
 */
package com.talviren.kitchen.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
	private final QRCodeDialog dialog;
	final QRCodeDialog$$ViewBinder binder;

	SaveClickListener(QRCodeDialog$$ViewBinder binder, QRCodeDialog dialog) {
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View view) {
		dialog.saveClick();
	}
}
