/*
 * Completes a shop-detail update from SetShopOtherActivity. If the reply has merchant data, it
 * saves the merchant, shows a success toast, returns RESULT_OK with one extra chosen by the
 * activity's action string, and finishes. A failure shows the server's message.
 */
package com.talviren.kitchen.enter.setshop;

import android.text.TextUtils;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class OtherShopInfoCallback extends BaseApiCallback<MerchantInfoResponse> {
    final SetShopOtherActivity activity;

    public OtherShopInfoCallback(SetShopOtherActivity setShopOtherActivity) {
        super(setShopOtherActivity, MerchantInfoResponse.class);
        this.activity = setShopOtherActivity;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse resp) {
        Log.i("SetShopOtherActivity", new StringBuilder("店铺设置成功:resp=").append(resp).toString());
        // When the reply has no merchant data, nothing is saved, no result is set, and the
        // activity stays open.
        if (resp.getMerchantDto() != null) {
            this.activity.merchantStore.saveMerchant(resp.getMerchantDto());
            this.activity.showToast(R.string.action_success);
            // Action "店铺公告" returns the introduction text and action "客服电话" returns storePhone. An
            // empty action or any other action falls through to returning storeName.
            if (TextUtils.isEmpty(this.activity.action) || !"店铺公告".equals(this.activity.action)) {
                if (!TextUtils.isEmpty(this.activity.action) && "客服电话".equals(this.activity.action)) {
                    // setResult(-1) is RESULT_OK. The extra is put on the intent that started this
                    // activity, and that same intent is sent back as the result.
                    this.activity.setResult(-1, this.activity.getIntent().putExtra("com.talviren.ktichen.EXTRA_MERCHANT_PHONE", this.activity.storePhone));
                } else {
                    this.activity.setResult(-1, this.activity.getIntent().putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_NAME", this.activity.storeName));
                }
            } else {
                this.activity.setResult(-1, this.activity.getIntent().putExtra("com.talviren.ktichen.EXTRA_MERCHANT_NOTICE", this.activity.introduction));
            }
            this.activity.finishActivity();
        }
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse resp) {
        this.activity.showErrorMessage(resp.getReMsg());
    }
}
