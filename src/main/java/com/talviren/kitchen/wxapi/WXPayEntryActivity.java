/*
 * Receives the payment SDK's result intent, passes the response's error code on as an app-local
 * broadcast and closes at once. Nothing is kept between deliveries except the API handle made in
 * onCreate.
 */
package com.talviren.kitchen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：微信把支付结果交给 <包名>.wxapi.WXPayEntryActivity，本页把 errCode（0 成功，-1 失败，-2 取消）
 * 以广播转给 PayActivity 的 PayResultReceiver，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, null);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivery when this instance is reused.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Intent result = new Intent("com.talviren.yese.EXTRAS_BROADCAST_RECEIVER");
		// setPackage limits delivery to receivers inside this app's own package.
		result.setPackage(getPackageName());
		result.putExtra("com.talviren.yese.EXTRAS_BROADCAST_RECEIVER_CONTENT", resp.errCode);
		sendBroadcast(result);
		finish();
	}
}
