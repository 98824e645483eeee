/*
 * After a successful upload, hides the row's progress bar as INVISIBLE, keeping its layout space.
 * It then refreshes the whole list through the callback's adapter.
 */
package com.talviren.kitchen.chat.adapter;

import android.view.View;

class UploadSuccessRunnable implements Runnable {
    final UploadCallback callback;
    private final MessageViewHolder viewHolder;

    UploadSuccessRunnable(UploadCallback callback, MessageViewHolder viewHolder) {
        this.callback = callback;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        viewHolder.progressBar.setVisibility(View.INVISIBLE);
        callback.adapter.notifyDataSetChanged();
    }
}
