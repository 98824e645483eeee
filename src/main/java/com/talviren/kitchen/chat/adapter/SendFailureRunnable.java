/*
 * UI-thread step for a failed send. It hides the progress bar and percent text, shows the failure
 * icon, and toasts the generic send-failure text. It reaches the activity context through the
 * holder's adapter, and must be posted to the UI thread because it touches views and shows a
 * toast.
 */
package com.talviren.kitchen.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.talviren.kitchen.R;

class SendFailureRunnable implements Runnable {
    final ChatHolder chatHolder;
    private final MessageViewHolder viewHolder;

    SendFailureRunnable(ChatHolder chatHolder, MessageViewHolder viewHolder) {
        this.chatHolder = chatHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        viewHolder.progressBar.setVisibility(View.GONE);
        viewHolder.percentText.setVisibility(View.GONE);
        viewHolder.failImage.setVisibility(View.VISIBLE);
        Toast.makeText(chatHolder.adapter.context,
                chatHolder.adapter.context.getString(R.string.send_message) + chatHolder.adapter.context
                        .getString(R.string.message_send_fail), Toast.LENGTH_SHORT)
                .show();
    }
}
