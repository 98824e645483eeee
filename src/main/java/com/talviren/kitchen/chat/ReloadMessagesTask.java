/*
 * A Runnable that calls reload() on the chat activity's message adapter when it runs.
 */
package com.talviren.kitchen.chat;

class ReloadMessagesTask implements Runnable {
    final ChatDetailActivity activity;

    ReloadMessagesTask(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void run() {
        activity.messageAdapter.reload();

    }
}
