/*
 * Listens for a broadcast that carries an integer payment result code and reacts on PayActivity;
 * broadcasts with any other action are ignored.
 */
package com.talviren.kitchen.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talviren.kitchen.R;

class PayResultReceiver extends BroadcastReceiver {
	final PayActivity activity;

	PayResultReceiver(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.talviren.yese.EXTRAS_BROADCAST_RECEIVER")) {
			// Code -2 shows a cancelled toast and -1 shows a failed toast. Code 0 shows success,
			// sets result code 21 with the pay flag true and closes the page. Other codes do
			// nothing.
			switch (intent.getIntExtra(
					"com.talviren.yese.EXTRAS_BROADCAST_RECEIVER_CONTENT", 0)) {
			case -2:
				activity.showLongToast(R.string.tip_pay_canceled);
				break;
			case -1:
				activity.showLongToast(R.string.tip_pay_failed);
				break;
			case 0:
				activity.showToast(R.string.tip_pay_success);
				activity.setResult(
						21,
						new Intent().putExtra(
								"com.talviren.kitchen.EXTRA_PAY_ID", true));
				activity.finishPage();
				break;
			}
		}
	}
}
