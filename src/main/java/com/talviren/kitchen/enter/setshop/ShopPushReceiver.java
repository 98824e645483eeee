package com.talviren.kitchen.enter.setshop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the shop's user info when a merchant push arrives while the settings screen is open.
 */
class ShopPushReceiver extends BroadcastReceiver {
    final SetShopActivity activity;

    ShopPushReceiver(SetShopActivity setShopActivity) {
        this.activity = setShopActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.talviren.kitchen.EXTRA_PUSH_MSG_MERCHANT".equals(intent.getAction())) {
            this.activity.loadUserInfo();
        }
    }
}
