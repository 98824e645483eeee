/*
 * A Runnable that calls refresh() on the chat activity's message adapter when it runs.
 */
package com.talviren.kitchen.chat;

class ListRefreshTask implements Runnable {
    final ChatDetailActivity activity;

    ListRefreshTask(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void run() {
        activity.messageAdapter.refresh();
    }
}
