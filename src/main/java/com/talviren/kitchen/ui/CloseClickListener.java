/*
 * Dismisses the given share dialog on click; ShareDialog attaches it to the delete view, which
 * serves as the sheet's close button.
 */
package com.talviren.kitchen.ui;

import android.app.Dialog;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ShareDialog owner;
	private final Dialog dialog;

	CloseClickListener(ShareDialog shareDialog, Dialog dialog) {
		owner = shareDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
