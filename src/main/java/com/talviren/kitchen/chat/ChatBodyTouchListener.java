/*
 * On any touch of the chat body, hides the soft keyboard, shows the emoticon button again and
 * hides the emoji panel.
 */
package com.talviren.kitchen.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatBodyTouchListener implements View.OnTouchListener {
    final ChatDetailActivity activity;

    ChatBodyTouchListener(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        activity.iv_emoticons_normal.setVisibility(View.VISIBLE);
        activity.emojiIconContainer.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
