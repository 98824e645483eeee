/*
 * On click, returns the input bar to plain text entry. It gives the field its focused background,
 * hides the more panel and the emoji panel, and shows the emoticon button.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import com.talviren.kitchen.R;

class EmoticonToggleListener implements View.OnClickListener {
    final ChatDetailActivity activity;

    EmoticonToggleListener(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // InputFocusListener sets this same background when the field gains focus.
        activity.edittext_layout.setBackgroundResource(R.drawable.bg_shop_search_w);
        activity.more.setVisibility(View.GONE);
        activity.iv_emoticons_normal.setVisibility(View.VISIBLE);
        activity.emojiIconContainer.setVisibility(View.GONE);
    }
}
