/*
 * Opens a chat from the conversation list. The clicked row's user name is taken as the peer's id
 * and checked against the logged-in user. Tapping one's own conversation shows the message given
 * at construction. Otherwise a logged-in user is sent to ChatDetailActivity with the id in the
 * "userId" extra, and a logged-out user is told to log in or register.
 */
package com.talviren.kitchen.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.chat.adapter.ConversationAdapter;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final MessageCenterActivity activity;

    private final String message;
    private ConversationAdapter adapter;

    public ConversationItemClickListener(MessageCenterActivity messageCenterActivity, String string, ConversationAdapter conversationAdapter) {
        activity = messageCenterActivity;
        message = string;
        adapter = conversationAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The conversation's user name holds the peer id as text, so it is compared below with the
        // session user's id converted by String.valueOf.
        String userId = adapter.getItem(position).getUserName();

        // isLoggedIn is tested first, so getUser() is only reached while a session exists.
        if (UserSession.getInstance(activity).isLoggedIn() && userId.equals(String.valueOf(UserSession.getInstance(activity).getUser().getId()))) {
            ToastUtil.showError(activity, message);
        } else {
            if (UserSession.getInstance(activity.getApplicationContext()).isLoggedIn()) {
                // 从消息列表进入聊天界面
                Intent intent = new Intent(activity, ChatDetailActivity.class);

                intent.putExtra("userId", userId);
                activity.startActivity(intent);
                // Slide-in and slide-out animations play for the move into the chat screen.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            } else {
                ToastUtil.showError(activity.getApplicationContext(), R.string.login_or_register);
            }
        }
    }
}
