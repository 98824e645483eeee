/*
 * When the swipe-to-refresh gesture fires, schedules LoadMoreMessagesTask one second later on a
 * Handler for the current thread. That task loads older messages and stops the refresh spinner.
 */
package com.talviren.kitchen.chat;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ConversationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChatDetailActivity activity;

    ConversationRefreshListener(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new LoadMoreMessagesTask(this), 1000);
    }
}
