/*
 * Runs on the UI thread for each tick of ProgressTimerTask, showing the message's current progress
 * and stopping the timer once the send settles. While the status is neither SUCCESS nor FAIL, the
 * bar and percent stay visible and the timer keeps firing.
 */
package com.talviren.kitchen.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.talviren.kitchen.R;
import com.easemob.chat.EMMessage;

import java.util.Timer;

class ProgressUpdateRunnable implements Runnable {
    final ProgressTimerTask task;
    private final MessageViewHolder viewHolder;
    private final EMMessage message;
    private final Timer timer;

    ProgressUpdateRunnable(ProgressTimerTask task, MessageViewHolder viewHolder, EMMessage message,
                           Timer timer) {
        this.task = task;
        this.viewHolder = viewHolder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // These views are shown first on every tick. The SUCCESS and FAIL branches below hide them
        // again in the same run, so a settled message does not keep its bar.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.percentText.setVisibility(View.VISIBLE);
        viewHolder.percentText.setText(message.progress + "%");
        if (message.status == EMMessage.Status.SUCCESS) {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.percentText.setVisibility(View.GONE);
            // Cancelling stops further ticks. Without it, the task would keep posting updates
            // after the send is done.
            timer.cancel();
        } else if (message.status == EMMessage.Status.FAIL) {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.percentText.setVisibility(View.GONE);
            // On failure the fail icon replaces the progress views, and a generic send-failure
            // toast follows.
            viewHolder.failImage.setVisibility(View.VISIBLE);
            Toast.makeText(task.adapter.context, task.adapter.context.getString(R.string.send_message) +
                    task.adapter.context.getString(R.string.message_send_fail), Toast.LENGTH_SHORT).show();
            timer.cancel();
        }
    }
}
