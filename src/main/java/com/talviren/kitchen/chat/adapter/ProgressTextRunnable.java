/*
 * Writes a captured percentage into the row's percent text, for example 42 becomes "42%". It must
 * be posted to the UI thread because it changes a view.
 */
package com.talviren.kitchen.chat.adapter;

class ProgressTextRunnable implements Runnable {
    final ChatHolder chatHolder;
    private final MessageViewHolder viewHolder;
    private final int percent;

    ProgressTextRunnable(ChatHolder chatHolder, MessageViewHolder viewHolder, int percent) {
        this.chatHolder = chatHolder;
        this.viewHolder = viewHolder;
        this.percent = percent;
    }

    @Override
    public void run() {
        viewHolder.percentText.setText(percent + "%");
    }
}
