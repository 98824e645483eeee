/*
 * Broadcast receiver that reacts only to the refresh_ui action by asking HomeFragment to refresh
 * its unread count; any other action is ignored.
 */
package com.talviren.kitchen.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeRefreshReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    HomeRefreshReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("refresh_ui".equals(intent.getAction())) {
            fragment.refreshUnreadCount();
        }
    }

}
