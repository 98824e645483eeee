/*
 * Turns a chat SDK disconnect caused by account removal or a login elsewhere into a restart of
 * MainActivity with a matching boolean extra.
 */
package com.talviren.kitchen.hx.listener;

import android.content.Intent;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.MyApplication;
import com.easemob.EMConnectionListener;
import com.easemob.EMError;

/**
 * 环信连接监听：账号在别处登录或被删除时，带"conflict"/"account_removed"重新打开MainActivity（清空任务栈），
 * 由它提示并清除登录信息。
 */
public class MyConnectionListener implements EMConnectionListener {

	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(int error) {
		String extra = null;
		if (error == EMError.USER_REMOVED) {
			extra = "account_removed";
		} else if (error == EMError.CONNECTION_CONFLICT) {
			extra = "conflict";
		}
		// Other error codes leave extra null and do nothing, and so does a missing application
		// context.
		if (extra != null && MyApplication.appContext != null) {
			Intent intent = new Intent(MyApplication.appContext, MainActivity.class);
			// NEW_TASK is required when starting from the application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra(extra, true);
			MyApplication.appContext.startActivity(intent);
		}
	}
}
