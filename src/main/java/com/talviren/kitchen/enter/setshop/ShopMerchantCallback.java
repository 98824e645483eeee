/*
 * Handles a shop update reply for SetShopActivity. Merchant data in a successful reply is saved
 * through merchantLoader and a success message is shown, and a failure shows the server's message.
 * Unlike the account screen's callback, this one does not finish the activity.
 */
package com.talviren.kitchen.enter.setshop;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class ShopMerchantCallback extends BaseApiCallback<MerchantInfoResponse> {
    final SetShopActivity activity;

    public ShopMerchantCallback(SetShopActivity setShopActivity) {
        super(setShopActivity, MerchantInfoResponse.class);
        this.activity = setShopActivity;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse resp) {
        // Log here is the imported Baidu logging class, not android.util.Log.
        Log.i("SetShopActivity", "店铺设置成功");
        if (resp.getMerchantDto() != null) {
            this.activity.merchantLoader.saveMerchant(resp.getMerchantDto());
            this.activity.showMessageRes(R.string.action_success);
        }
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse resp) {
        this.activity.showMessage(resp.getReMsg());
    }
}
