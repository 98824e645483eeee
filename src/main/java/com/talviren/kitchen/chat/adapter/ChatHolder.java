/*
 * Callback for one image send, bound to one message and one row holder. Success goes to the
 * adapter's updateSendStatus. Errors and progress post runnables to the chat activity's UI thread,
 * so the holder's views are only changed there.
 */
package com.talviren.kitchen.chat.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * 图片消息的发送回调：上传进度显示在百分比上，失败时显示重发图标，成功时刷新。
 */
class ChatHolder implements EMCallBack {
    final ChatAdapter adapter;
    private final EMMessage message;
    private final MessageViewHolder viewHolder;

    ChatHolder(ChatAdapter adapter, EMMessage message, MessageViewHolder viewHolder) {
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
        adapter.context.runOnUiThread(new SendFailureRunnable(this, viewHolder));
    }

    @Override
    public void onProgress(int progress, String status) {
        adapter.context.runOnUiThread(new ProgressTextRunnable(this, viewHolder, progress));
    }
}
