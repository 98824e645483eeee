/*
 * Handles the user-info API response for the chat peer, with the loading indicator turned off. On
 * success it keeps the profile on the activity and saves the peer as a contact through UserDao. It
 * then shows the peer's name as the chat title and asks the message adapter to redraw. On failure
 * it only logs the server message.
 */
package com.talviren.kitchen.chat;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.hx.user.User;
import com.talviren.kitchen.hx.user.UserDao;
import com.talviren.kitchen.resp.UserInfoResponse;

public class UserInfoCallback extends BaseApiCallback<UserInfoResponse> {
    final ChatDetailActivity activity;
    
    public UserInfoCallback(ChatDetailActivity chatDetailActivity) {
        super(chatDetailActivity, UserInfoResponse.class);
        activity = chatDetailActivity;
        setShowLoading(false);
    }

    @Override
    public void onSuccess(Object request, UserInfoResponse response) {
        Log.d("ChatActivity", "获取用户信息成功");
        // A response without a user leaves the activity and the contact store unchanged.
        if (response.getUserDto() != null) {
            activity.currentUser = response.getUserDto();
            UserDao dao = new UserDao(activity);
            User user = new User();
            // The avatar is set only when a head image is present.
            if (activity.currentUser.getHeadImg() != null) {
                user.setAvatar(activity.currentUser.getHeadImg());
            }
            user.setNick(activity.currentUser.getUserName());
            // The contact's username is the peer id as text, the same form that
            // ConversationItemClickListener compares.
            user.setUsername(String.valueOf(activity.currentUser.getId()));
            dao.saveContact(user);
            
            activity.chatName.setText(activity.currentUser.getUserName());
            
            // The adapter may not exist yet when the response arrives, so the redraw is skipped in
            // that case.
            if (activity.messageAdapter != null) {
                activity.messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Object request, UserInfoResponse response) {
        Log.i("ChatActivity", response.getReMsg());
    }

}
