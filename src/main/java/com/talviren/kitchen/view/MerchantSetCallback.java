/*
 * Handles the reply to the store-settings request sent from QRCodeDialog. On success it stores the
 * returned merchant and closes the dialog; on failure it toasts the server message.
 */
package com.talviren.kitchen.view;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.resp.MerchantInfoResponse;

/**
 * 店铺设置回调函数
 *
 */
class MerchantSetCallback extends BaseApiCallback<MerchantInfoResponse>  {

	final QRCodeDialog dialog;
	public MerchantSetCallback(QRCodeDialog dialog) {
		super(dialog.getContext(), MerchantInfoResponse.class);
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object context, MerchantInfoResponse apiResponse) {
		Log.i("QRCodeDialog", "店铺设置成功");

		MerchantDto merchantDto = apiResponse.getMerchantDto();
		// Without a merchant in the reply, nothing is saved or shown and the dialog stays open.
		if (merchantDto != null) {
			dialog.merchantStore.saveMerchant(merchantDto);
			dialog.showToast(R.string.pos_generic_success_message);
			dialog.dismiss();
		}




	}

	@Override
	public void onFailure(Object context, MerchantInfoResponse apiResponse) {
		dialog.showToast(apiResponse.getReMsg());
	}

}
