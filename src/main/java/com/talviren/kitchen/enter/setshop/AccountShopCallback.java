/*
 * Handles the reply to a shop update sent from SetShopAccountActivity. A reply carrying merchant
 * data is saved through the activity's store, confirmed with a toast, and the screen is closed. A
 * failure shows the server's message.
 */
package com.talviren.kitchen.enter.setshop;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class AccountShopCallback extends BaseApiCallback<MerchantInfoResponse> {
    final SetShopAccountActivity activity;

    public AccountShopCallback(SetShopAccountActivity setShopAccountActivity) {
        super(setShopAccountActivity, MerchantInfoResponse.class);
        this.activity = setShopAccountActivity;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse resp) {
        Log.i("SetShopAccountActivity", "店铺设置成功");
        // When a successful reply has no merchant data, nothing is saved or shown and the activity
        // stays open.
        if (resp.getMerchantDto() != null) {
            this.activity.store.saveMerchant(resp.getMerchantDto());
            this.activity.showToast(R.string.action_success);
            this.activity.finishActivity();
        }
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse resp) {
        this.activity.showMessage(resp.getReMsg());
    }
}
