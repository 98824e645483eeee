/*
 * Runs an Alipay payment on a background thread and reports the outcome on PayActivity.
 * doInBackground passes its parameters to pay2, which makes the SDK's blocking PayTask.pay call.
 * onPostExecute then hands the returned string to handleResult, which wraps it in PayResult and
 * chooses a toast and the page outcome from its status.
 */
package com.talviren.kitchen.order;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.talviren.kitchen.R;
import com.talviren.kitchen.alipay.PayResult;

class AlipayTask extends AsyncTask<String, Void, String> {
	final PayActivity activity;
	private String payInfo;

	public AlipayTask(PayActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	/**
	 * Only the first vararg is read, so execute must receive the pay info string as its first
	 * argument; calling it with no arguments throws.
	 */
	protected String pay2(String... arg0) {
		String info = arg0[0];
		PayTask alipay = new PayTask(activity);
		String result = alipay.pay(info);
		return result;
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		PayResult payResult = new PayResult(result);
		payResult.getResult();
		String resultStatus = payResult.getResultStatus();
		// Status 9000 shows success, sets result code 21 with the pay flag true and closes the
		// page. Status 8000 shows a still-confirming notice. Any other status, including null,
		// shows the failure toast.
		if (TextUtils.equals(resultStatus, "9000")) {
			activity.showToast(R.string.tip_pay_success);
			activity.setResult(
					21,
					new Intent().putExtra(
							"com.talviren.kitchen.EXTRA_PAY_ID", true));
			activity.finishPage();
		} else {
			if (TextUtils.equals(resultStatus, "8000")) {
				activity.showLongToast(R.string.tip_pay_confirming);
			} else {
				activity.showLongToast(R.string.tip_pay_failed2);
			}
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return pay2(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
