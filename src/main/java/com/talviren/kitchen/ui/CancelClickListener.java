/*
 * Dismisses the given share dialog on click; ShareDialog attaches it to the outer share layout so
 * that a tap there closes the sheet.
 */
package com.talviren.kitchen.ui;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ShareDialog owner;
	private final Dialog dialog;

	CancelClickListener(ShareDialog shareDialog, Dialog dialog) {
		owner = shareDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
