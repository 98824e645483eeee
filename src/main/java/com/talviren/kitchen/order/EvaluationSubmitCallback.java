/*
 * Handles the reply to an evaluation submit for EvaluationActivity. On success it shows a success
 * toast, returns result code 31 with a boolean extra set to true, and closes the page; on failure
 * it shows the server's message as an error toast.
 */
package com.talviren.kitchen.order;

import android.content.Intent;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class EvaluationSubmitCallback extends BaseApiCallback<BaseResponse> {

	final EvaluationActivity activity;

	public EvaluationSubmitCallback(EvaluationActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqEntity, BaseResponse resp) {
		Log.d("EvaluationActivity", "提交评论成功");
		ToastUtil.showSuccess(activity.getApplicationContext(), R.string.evaluate_submit_success);
		Intent intent = new Intent();
		// The extra holds true rather than an id, so the receiver must read it with
		// getBooleanExtra.
		intent.putExtra("com.talviren.kitchen.EXTRA_EVALUATION_ID", true);
		activity.setResult(31, intent);
		activity.closePage();
	}

	@Override
	public void onFailure(Object reqEntity, BaseResponse resp) {
		ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
	}
}
