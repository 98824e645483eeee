/*
 * Switches between the send button and the voice-mode button as the message text changes.
 * Non-empty text shows send and hides voice mode, and empty text does the reverse. Only
 * onTextChanged acts; the other two callbacks do nothing.
 */
package com.talviren.kitchen.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
    final ChatDetailActivity activity;

    InputTextWatcher(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The test uses the whole new text s, so deleting the last character brings the voice
        // button back.
        if (!TextUtils.isEmpty(s)) {
            activity.buttonSetModeVoice.setVisibility(View.GONE);
            activity.buttonSend.setVisibility(View.VISIBLE);
        } else {
            activity.buttonSetModeVoice.setVisibility(View.VISIBLE);
            activity.buttonSend.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
