/*
 * Handles the server's reply to the enterprise merchant lookup started from CertificationActivity.
 * On success it stores the returned merchant locally, marks the activity registered, sets a result
 * code chosen by the activity's action and closes the page. Both failure paths report the problem.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.app.Activity;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class CertificationEnterpriseCallback extends BaseApiCallback<MerchantInfoResponse> {
    final CertificationActivity activity;

    public CertificationEnterpriseCallback(CertificationActivity activity) {
        super(activity, MerchantInfoResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse resp) {
        Log.d(getClass().getCanonicalName(), "获取企业merchantdto成功:resp=" + resp);
        MerchantManager merchantManager = new MerchantManager(activity.getApplicationContext());
        // With no merchant in the reply nothing is saved, no result is set and the page stays
        // open.
        if (resp.getMerchantDto() != null) {
            merchantManager.saveMerchant(resp.getMerchantDto());
            activity.registered = true;
            // "OpenKitchenActivity" yields result 102 and "enterprise" yields RESULT_OK; any other
            // action closes the page with no result set here.
            if ("OpenKitchenActivity".equals(activity.action)) {
                activity.setResult(102);
            } else if ("enterprise".equals(activity.action)) {
                activity.setResult(Activity.RESULT_OK);
            }
            activity.closePage();
        }
    }

    @Override
    public void onFailure(Throwable t, int errno, String strMsg) {
        // The base class handles this failure first; the stack trace is printed afterwards.
        super.onFailure(t, errno, strMsg);
        t.printStackTrace();
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse resp) {
        activity.showMessage(resp.getReMsg());
    }
}
