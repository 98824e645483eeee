/*
 * Handles the login response for EnterTheKitchenFragment. A returned merchant is saved through
 * MerchantManager, and the fragment then picks which fragment to show. A response without a
 * merchant, or a failed request, changes nothing.
 */
package com.talviren.kitchen.main.fragment;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.resp.LoginResponse;

class LoginCallback extends BaseApiCallback<LoginResponse> {
    final EnterTheKitchenFragment fragment;

    public LoginCallback(EnterTheKitchenFragment fragment) {
        super(fragment.getContext(), LoginResponse.class);
        this.fragment = fragment;
        setShowLoading(false);
    }

    @Override
    public void onSuccess(Object context, LoginResponse resp) {
        if (resp.getMerchantDto() != null) {
            MerchantManager manager = new MerchantManager(fragment.getContext());
            // The merchant is saved before showFragmentByType, so the stored merchant is already
            // written when the fragment choice is made.
            manager.saveMerchant(resp.getMerchantDto());
            fragment.showFragmentByType();
        }
    }

    @Override
    public void onFailure(Object context, LoginResponse resp) {

    }
}
