/*
 * Posts each upload outcome to the activity's UI thread through runOnUiThread. Success goes to
 * UploadSuccessRunnable and error to UploadErrorRunnable, both bound to the same row. Progress is
 * ignored.
 */
package com.talviren.kitchen.chat.adapter;

import com.easemob.EMCallBack;

class UploadCallback implements EMCallBack {
    final ChatAdapter adapter;
    private final MessageViewHolder viewHolder;

    UploadCallback(ChatAdapter adapter, MessageViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess() {
        adapter.context.runOnUiThread(new UploadSuccessRunnable(this, viewHolder));
    }

    @Override
    public void onError(int code, String error) {
        adapter.context.runOnUiThread(new UploadErrorRunnable(this, viewHolder));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
