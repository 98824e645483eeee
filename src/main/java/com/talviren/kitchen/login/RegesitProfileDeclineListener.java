/*
 * Handles the no answer to the profile-setup prompt. It closes the dialog, then ends the sign-up
 * screen with RESULT_OK and an intent whose action is no.
 */
package com.talviren.kitchen.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class RegesitProfileDeclineListener implements DialogInterface.OnClickListener {

	final RegesitActivity activity;

	RegesitProfileDeclineListener(RegesitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setAction("no");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
