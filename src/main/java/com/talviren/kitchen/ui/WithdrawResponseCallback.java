/*
 * Handles the server's reply to a withdrawal request. On success it shows a success toast and, if
 * the context is a running Activity, saves any returned merchant data through MerchantManager and
 * then finishes that Activity. On failure it shows the message from the response.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

class WithdrawResponseCallback extends BaseApiCallback<MerchantInfoResponse> {
    final DialogHelper owner;
    final Context context2;

    public WithdrawResponseCallback(DialogHelper owner, Context context) {
        super(context, MerchantInfoResponse.class);
        this.owner = owner;
        this.context2 = context;
    }

    @Override
    public void onSuccess(Object tag, MerchantInfoResponse response) {
        Log.d(getClass().getCanonicalName(), "申请提现成功");
        ToastUtil.showSuccess(context2, (CharSequence) "提现成功");
        if(context2 instanceof Activity) {
            Activity activity = (Activity) context2;
            if(!activity.isFinishing()) {
                // The merchant record is saved only when the response carries one, and only while
                // the Activity is still running.
                if (null!=response.getMerchantDto()) {
                    MerchantManager merchantManager = new MerchantManager(context2);
                    merchantManager.saveMerchant(response.getMerchantDto());
                }
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_left_in,
                        R.anim.activity_left_out);
            }
        }
    }

    @Override
    public void onFailure(Object tag, MerchantInfoResponse response) {
        ToastUtil.showError(context2, response.getReMsg());

    }
}
