package com.talviren.kitchen.enter.setshop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MerchantPushReceiver extends BroadcastReceiver {
    final SetShopKitingActivity activity;

    MerchantPushReceiver(SetShopKitingActivity setShopKitingActivity) {
        this.activity = setShopKitingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the withdrawal push action reloads the balance, and every other broadcast action is
        // ignored.
        if ("com.talviren.kitchen.EXTRA_PUSH_MSG_WITHDRAW".equals(intent.getAction())) {
            this.activity.loadBalance();
        }
    }
}
