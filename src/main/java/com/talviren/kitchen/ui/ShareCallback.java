/*
 * Follows one share attempt. Building it installs a fresh progress helper on the ShareDialog, and
 * onStart shows that helper. Cancel, error and completion each toast the outcome and then dismiss
 * the helper through onFinish. A completed share also sends a report to the server through
 * ShareReportCallback.
 */
package com.talviren.kitchen.ui;

import android.util.Log;

import cn.sharesdk.framework.Platform;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.util.ProgressDialogHelper;
import com.talviren.kitchen.util.ToastUtil;

import java.util.HashMap;

class ShareCallback implements com.talviren.share.ShareCallback {

	final ShareDialog owner;

	public ShareCallback(ShareDialog shareDialog) {
		this.owner = shareDialog;
		// Replaces any earlier helper on the dialog, so only the latest share's progress is
		// tracked and dismissed.
		shareDialog.progressHandler = new ProgressDialogHelper(shareDialog.getContext());
	}

	@Override
	public void onStart() {
		owner.progressHandler.show(R.string.share_sharing);
	}

	@Override
	public void onCancel(Platform plat, int action) {
		ToastUtil.showError(owner.getContext(), R.string.share_canceled);
		onFinish();
		Log.i("weixin", "onCancel");
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		ToastUtil.showError(owner.getContext(), R.string.share_failed);
		onFinish();
		Log.i("weixin", "onError");
	}

	@Override
	public void onComplete(Platform plat, HashMap<String, Object> res) {
		ToastUtil.showSuccess(owner.getContext(), R.string.share_successfully);
		UserApi.getInstance().shareStat(new ShareReportCallback(owner));
		onFinish();
	}

	@Override
	public void onFinish() {
		// The null check and reset make a second call, or a call after cancelRequest, do nothing.
		if (null != owner.progressHandler) {
			owner.progressHandler.dismiss();
			owner.progressHandler = null;
		}
	}
}
