/*
 * Handles the server's answer to binding a new phone number. On success it shows a toast, writes
 * the phone into the locally stored user and saves it, sets that user in the session, and closes
 * the activity with RESULT_OK. On failure it shows the server's message.
 */
package com.talviren.kitchen.mine;

import android.app.Activity;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;

class BindPhoneCallback extends BaseApiCallback<BaseResponse> {

	final NewPhoneActivity activity;
	private final String phone;

	public BindPhoneCallback(NewPhoneActivity activity, String phone) {
		super(activity, BaseResponse.class);
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onSuccess(Object content, BaseResponse resp) {
		Log.i("NewPhoneActivity", "绑定新手机成功");
		activity.showToast(R.string.bind_success);
		ChatCleaner cc = new ChatCleaner(activity.getApplicationContext());
		UserDto user = cc.getCurrentUser();
		user.setPhone(phone);
		// The user is saved before the session receives it, so the database and the session both
		// hold the new phone.
		cc.saveUser(user);
		UserSession.getInstance(activity).setUser(user);
		activity.setResult(Activity.RESULT_OK);
		activity.finishActivity();
	}

	@Override
	public void onFailure(Object content, BaseResponse resp) {
		activity.showErrorMessage(resp.getReMsg());
	}
}
