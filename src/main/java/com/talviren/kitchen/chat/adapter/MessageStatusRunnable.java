/*
 * Refreshes a message row after a send settles, and must run on the UI thread because it touches
 * views and shows toasts. For video it hides the percent text. On FAIL it logs the error code and
 * shows a toast whose wording depends on that code. In every case it ends with
 * notifyDataSetChanged, so the list redraws with the new status.
 */
package com.talviren.kitchen.chat.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talviren.kitchen.R;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;

class MessageStatusRunnable implements Runnable {
    final ChatAdapter adapter;
    private final EMMessage message;
    private final MessageViewHolder viewHolder;

    MessageStatusRunnable(ChatAdapter adapter, EMMessage message, MessageViewHolder viewHolder) {
        this.adapter = adapter;
        this.message = message;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        if (message.getType() == EMMessage.Type.VIDEO)
            viewHolder.percentText.setVisibility(View.GONE);
        EMLog.d("msg", "message status : " + message.status);
        if (message.status == EMMessage.Status.FAIL) {
            Log.d("msg", "发送失败：EMError=" + message.getError());
            // Error -2001 selects the user-verify text and -2000 the blacklisted text. Any other
            // code, for example -1, gets the generic send-failure text.
            if (message.getError() == -2001) {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.send_message) + adapter.context
                        .getString(R.string.error_user_verify), Toast.LENGTH_SHORT).show();
            } else if (message.getError() == -2000) {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.send_message) + adapter.context
                        .getString(R.string.error_is_blacklisted), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(adapter.context, adapter.context.getString(R.string.send_message) + adapter.context
                        .getString(R.string.message_send_fail), Toast.LENGTH_SHORT).show();
            }

        }
        adapter.notifyDataSetChanged();
    }
}
