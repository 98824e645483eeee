/*
 * Handles the reply to the forgot-password screen's final request. On success it restores the
 * title, hides the second step, confirms with a toast and leaves the screen; on failure it logs
 * and shows the server message.
 */
package com.talviren.kitchen.login;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class ForgetPasswordResetCallback extends BaseApiCallback<BaseResponse> {

	final ForgetPasswordActivity activity;

	public ForgetPasswordResetCallback(ForgetPasswordActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Called ahead of super.onStart(), so the cookie step is done before the base class's
		// start handling runs.
		this.activity.saveCookieStore();
		super.onStart();
	}

	@Override
	public void onSuccess(Object arg0, BaseResponse resp) {
		Log.i("ForgetPasswordActivity", "修改密码成功");
		activity.tvTitle.setText(activity.getString(R.string.tv_getback_title));
		activity.layout_2.setVisibility(View.GONE);
		activity.showToastMessage(R.string.info_getback_pass_success);
		activity.goBack();
	}

	@Override
	public void onFailure(Object arg0, BaseResponse resp) {
		Log.e("ForgetPasswordActivity", resp.getReMsg());
		activity.showLongToast(resp.getReMsg());
	}

}
