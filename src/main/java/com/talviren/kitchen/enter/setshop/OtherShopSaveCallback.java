/*
 * On success, saves the returned merchant, returns result code 50 with callText in a new intent,
 * shows a toast and finishes the activity. A failure shows the server's message.
 */
package com.talviren.kitchen.enter.setshop;

import android.content.Intent;

import com.talviren.kitchen.R;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class OtherShopSaveCallback extends BaseApiCallback<MerchantInfoResponse> {
    final SetShopOtherActivity activity;

    public OtherShopSaveCallback(SetShopOtherActivity setShopOtherActivity) {
        super(setShopOtherActivity, MerchantInfoResponse.class);
        this.activity = setShopOtherActivity;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse resp) {
        MerchantDto dto = resp.getMerchantDto();
        new MerchantManager(this.activity).saveMerchant(dto);
        // Result code 50 is not RESULT_OK (-1), so a caller that checks only for RESULT_OK will
        // not match this result.
        this.activity.setResult(50, new Intent().putExtra("com.talviren.kitchen.EXTRA_SET_SHOP_INRTO_CALL", this.activity.callText));
        this.activity.showToast(R.string.set_success);
        this.activity.finishActivity();
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse resp) {
        this.activity.showErrorMessage(resp.getReMsg());
    }
}
