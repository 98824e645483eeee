/*
 * When the dialog button is pressed, closes the dialog first, then gives the activity an Intent
 * with action "yes" as a RESULT_OK result and finishes it.
 */
package com.talviren.kitchen.login;

import android.content.DialogInterface;
import android.content.Intent;

class RegesitDialogConfirmListener implements DialogInterface.OnClickListener {
	final RegesitActivity activity;
	
	RegesitDialogConfirmListener(RegesitActivity callback) {
		this.activity = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction("yes");
		activity.setResult(android.app.Activity.RESULT_OK, intent);
		activity.finish();	
	}
}
