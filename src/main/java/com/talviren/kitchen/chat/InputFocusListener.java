/*
 * Swaps the input bar's background as the message field gains or loses focus. It uses
 * bg_shop_search_w while the field is focused and bg_shop_search otherwise.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import com.talviren.kitchen.R;

class InputFocusListener implements View.OnFocusChangeListener {
    final ChatDetailActivity activity;

    InputFocusListener(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.edittext_layout.setBackgroundResource(R.drawable.bg_shop_search_w);
        } else {
            // Losing focus restores the unfocused background.
            activity.edittext_layout.setBackgroundResource(R.drawable.bg_shop_search);
        }

    }
}
