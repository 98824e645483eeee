/*
 * Held by the message center and calls the activity's refresh() when it receives an intent with
 * the action "refresh_ui"; it ignores all other actions.
 */
package com.talviren.kitchen.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 更新聊天记录的广播
 */
class RefreshBroadcastReceiver extends BroadcastReceiver {
    final MessageCenterActivity activity;
    
    RefreshBroadcastReceiver(MessageCenterActivity messageCenterActivity) {
        activity = messageCenterActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means a null action simply fails the test instead of
        // throwing.
        if ("refresh_ui".equals(intent.getAction())) {
            activity.refresh();
        }
    }
}
