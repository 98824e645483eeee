/*
 * Updates SetShopActivity from a login reply. Returned merchant data is put on the activity, saved
 * through MerchantManager, and then refreshShopInfo() is called.
 */
package com.talviren.kitchen.enter.setshop;

import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.LoginResponse;

class ShopLoginCallback extends BaseApiCallback<LoginResponse> {
    final SetShopActivity activity;

    public ShopLoginCallback(SetShopActivity setShopActivity) {
        super(setShopActivity, LoginResponse.class);
        this.activity = setShopActivity;
        // The loading flag is turned off in the constructor, before any request starts.
        setShowLoading(false);
    }

    @Override
    public void onSuccess(Object tag, LoginResponse resp) {
        if (resp.getMerchantDto() != null) {
            MerchantManager manager = new MerchantManager(this.activity.getApplicationContext());
            this.activity.merchant = resp.getMerchantDto();
            manager.saveMerchant(this.activity.merchant);
            this.activity.refreshShopInfo();
        }
    }

    /**
     * A failed reply is ignored and no message is shown.
     */
    @Override
    public void onFailure(Object tag, LoginResponse resp) {
    }
}
