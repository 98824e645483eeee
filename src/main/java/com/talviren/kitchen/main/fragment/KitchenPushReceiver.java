/*
 * The action is checked here, so a broadcast with any other action is ignored. Only a matching one
 * makes the fragment run fetchUserInfo again.
 */
package com.talviren.kitchen.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 商家推送：收到 EXTRA_PUSH_MSG_MERCHANT 后重新获取用户信息，刷新厨房页面。
 */
class KitchenPushReceiver extends BroadcastReceiver {
    final EnterTheKitchenFragment fragment;

    KitchenPushReceiver(EnterTheKitchenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.talviren.kitchen.EXTRA_PUSH_MSG_MERCHANT".equals(intent.getAction())) {
            fragment.fetchUserInfo();
        }
    }
}
