/*
 * Receives the payment parameters for an order and starts the matching payment channel on
 * PayActivity. If Alipay info is present it wins and is run by AlipayTask. Otherwise WeChat info
 * is copied into a PayReq, which WechatPayRunnable sends on a new thread. If the reply carries
 * neither kind of info, nothing happens.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.WechatPayDto;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.PayInfoResponse;
import com.tencent.mm.sdk.modelpay.PayReq;

class PayInfoCallback extends
		BaseApiCallback<PayInfoResponse> {
	final PayActivity activity;
	final String orderNo;

	public PayInfoCallback(PayActivity activity, String orderNo) {
		super(activity, PayInfoResponse.class);
		this.activity = activity;
		this.orderNo = orderNo;
	}

	@Override
	public void onSuccess(Object reqBean, PayInfoResponse resp) {
		Log.d(getClass().getCanonicalName(),
				"获取支付信息成功,resp=" + resp);
		if (resp.getPayInfo() != null) { // 阿里支付
			new AlipayTask(activity, orderNo).execute(resp
					.getPayInfo());
		} else if (resp.getWechatPayInfo() != null) { // 微信支付
			// The WeChat path needs the com.tencent.mm package installed; without it the user only
			// sees a long toast.
			if (!activity.isPackageInstalled(activity,
					"com.tencent.mm")) {
				activity.showLongToast(R.string.tip_uninstall_wechat);
			} else {
				WechatPayDto wechatPayInfo = resp.getWechatPayInfo();
				// Each PayReq field is copied one to one from the server's WechatPayDto.
				PayReq req = new PayReq();
				req.appId = wechatPayInfo.getAppId();
				req.partnerId = wechatPayInfo.getPartnerId();
				req.prepayId = wechatPayInfo.getPrepayId();
				req.packageValue = wechatPayInfo.getPackageValue();
				req.nonceStr = wechatPayInfo.getNonceStr();
				req.timeStamp = wechatPayInfo.getTimeStamp();
				req.sign = wechatPayInfo.getSign();
				new Thread(new WechatPayRunnable(this, req)).start();
			}
		}
	}

	@Override
	public void onFailure(Object reqBean, PayInfoResponse resp) {
		// A failure declared by the server shows its message as a long message.
		activity.showLongMessage(resp.getReMsg());
	}
}
