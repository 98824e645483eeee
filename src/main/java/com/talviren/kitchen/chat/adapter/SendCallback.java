/*
 * Send callback for one message. Success and error both go to adapter.updateSendStatus with the
 * same message and row, so both outcomes take one status-refresh path. Progress reports are
 * ignored.
 */
package com.talviren.kitchen.chat.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendCallback implements EMCallBack {
    final ChatAdapter adapter;
    private final EMMessage message;
    private final MessageViewHolder viewHolder;

    SendCallback(ChatAdapter adapter, EMMessage message, MessageViewHolder viewHolder) {
        this.adapter = adapter;
        this.message = message;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess() {
        adapter.updateSendStatus(message, viewHolder);
    }

    @Override
    public void onError(int code, String error) {
        adapter.updateSendStatus(message, viewHolder);
    }

    @Override
    public void onProgress(int progress, String status) {
    }

}
