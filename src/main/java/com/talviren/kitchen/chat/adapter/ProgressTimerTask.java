/*
 * Timer task that polls a message's send progress. Each run happens on the timer's thread and
 * hands a ProgressUpdateRunnable to the adapter's activity through runOnUiThread. It passes along
 * the same timer, so that runnable can cancel it once the message settles.
 */
package com.talviren.kitchen.chat.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final ChatAdapter adapter;
    private final MessageViewHolder viewHolder;
    private final EMMessage message;
    private final Timer timer;

    ProgressTimerTask(ChatAdapter adapter, MessageViewHolder viewHolder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.context.runOnUiThread(new ProgressUpdateRunnable(this, viewHolder, message, timer));

    }
}
