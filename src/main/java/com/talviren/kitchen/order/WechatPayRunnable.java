/*
 * Sends a prepared WeChat PayReq through PayActivity.sendPayRequest, reached via the callback, on
 * the thread that PayInfoCallback starts.
 */
package com.talviren.kitchen.order;

import com.tencent.mm.sdk.modelpay.PayReq;

class WechatPayRunnable implements Runnable {
	final PayInfoCallback callback;
	private final PayReq payReq;

	WechatPayRunnable(PayInfoCallback callback, PayReq payReq) {
		this.callback = callback;
		this.payReq = payReq;
	}

	@Override
	public void run() {
		callback.activity.sendPayRequest(payReq);
	}
}
