/*
 * Handles a login reply for SetShopKitingActivity. The returned merchant is put on the activity
 * and saved through MerchantManager, and its balance is written into the money text view. Then
 * loadRecords(0) is called. A failure shows the server's message as an error toast.
 */
package com.talviren.kitchen.enter.setshop;

import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.util.ToastUtil;

class KitingLoginCallback extends BaseApiCallback<LoginResponse> {
    final SetShopKitingActivity activity;

    public KitingLoginCallback(SetShopKitingActivity setShopKitingActivity) {
        super(setShopKitingActivity, LoginResponse.class);
        this.activity = setShopKitingActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        setShowLoading(false);
    }

    @Override
    public void onSuccess(Object tag, LoginResponse resp) {
        // The shown balance starts at zero and is replaced only by a positive balance. For
        // example, a balance of 12.5 shows as 12.5, while 0 or -3.0 shows as 0.0.
        double moneyBalance = 0.0d;
        if (resp.getMerchantDto() != null) {
            MerchantManager manager = new MerchantManager(this.activity.getApplicationContext());
            this.activity.merchant = resp.getMerchantDto();
            manager.saveMerchant(this.activity.merchant);
            if (this.activity.merchant != null) {
                TextView moneyView = this.activity.mMoneyTv;
                Object[] formatArgs = new Object[1];
                if (this.activity.merchant.getBalance() > 0.0d) {
                    moneyBalance = this.activity.merchant.getBalance();
                }
                formatArgs[0] = Double.valueOf(moneyBalance);
                moneyView.setText(this.activity.getString(R.string.string_withdraw_money_balance, formatArgs));
            }
            // Records are requested only after a reply with merchant data, once the stored
            // merchant and the balance text have been updated.
            this.activity.loadRecords(0);
        }
    }

    @Override
    public void onFailure(Object tag, LoginResponse resp) {
        ToastUtil.showError(this.activity.getApplicationContext(), resp.getReMsg());
    }
}
