/*
 * Receives the server reply to the share report that ShareCallback.onComplete sends; both its
 * success and failure overrides are empty, so the reply changes nothing on screen.
 */
package com.talviren.kitchen.ui;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class ShareReportCallback extends BaseApiCallback<BaseResponse> {

	final ShareDialog owner;

	public ShareReportCallback(ShareDialog shareDialog) {
		super(shareDialog.getContext(), BaseResponse.class);
		this.owner = shareDialog;
	}

	@Override
	public void onSuccess(Object req, BaseResponse resp) {
	}

	@Override
	public void onFailure(Object req, BaseResponse resp) {
	}
}
