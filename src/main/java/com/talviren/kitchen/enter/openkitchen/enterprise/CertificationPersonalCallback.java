/*
 * Handles the server's reply to the personal merchant lookup for CertificationActivity. A reply
 * carrying a merchant is saved locally, the activity is marked registered, RESULT_OK is set and
 * the page closes. A failed reply shows the server's message on the activity.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.app.Activity;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class CertificationPersonalCallback extends BaseApiCallback<MerchantInfoResponse> {
    final CertificationActivity activity;

    public CertificationPersonalCallback(CertificationActivity activity) {
        super(activity, MerchantInfoResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse resp) {
        Log.d("CertificationActivity", "获取个人merchantDto成功");
        MerchantManager merchantManager = new MerchantManager(activity.getApplicationContext());
        // Without a merchant in the reply nothing is stored and the page remains open.
        if (resp.getMerchantDto() != null) {
            merchantManager.saveMerchant(resp.getMerchantDto());
            activity.registered = true;
            // Set before closePage, since a result set after an activity finishes is not
            // delivered.
            activity.setResult(Activity.RESULT_OK);
            activity.closePage();
        }
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse resp) {
        activity.showMessage(resp.getReMsg());
    }
}
