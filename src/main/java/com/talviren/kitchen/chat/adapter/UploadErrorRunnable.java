/*
 * After a failed upload, hides the row's progress bar as INVISIBLE, which keeps its layout space.
 * Unlike the success path, it does not refresh the list.
 */
package com.talviren.kitchen.chat.adapter;

import android.view.View;

class UploadErrorRunnable implements Runnable {
    final UploadCallback callback;
    private final MessageViewHolder viewHolder;

    UploadErrorRunnable(UploadCallback callback, MessageViewHolder viewHolder) {
        this.callback = callback;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        viewHolder.progressBar.setVisibility(View.INVISIBLE);
    }
}
