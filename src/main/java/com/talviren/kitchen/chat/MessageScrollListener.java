/*
 * Loads older messages when the chat list comes to rest at its top row. It reads up to twenty
 * messages before the conversation's first message from the database, choosing the query by
 * chatType. It then scrolls so the newly loaded block stays in view. The isLoading and enabled
 * flags are shared with LoadMoreMessagesTask.
 */
package com.talviren.kitchen.chat;

import android.widget.AbsListView;

import com.easemob.chat.EMMessage;

import java.util.List;

class MessageScrollListener implements AbsListView.OnScrollListener {
    final ChatDetailActivity activity;

    MessageScrollListener(ChatDetailActivity chatDetailActivity) {
        activity = chatDetailActivity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        // Only the idle state is handled; other scroll states do nothing.
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            // isLoading blocks a second load. enabled turns false once the history is used up,
            // which also stops LoadMoreMessagesTask from loading.
            if (view.getFirstVisiblePosition() == 0 && !activity.isLoading && activity.enabled && activity.conversation.getAllMessages().size() != 0) {
                activity.isLoading = true;
                // The oldest message currently held is the anchor from which earlier messages are
                // read.
                EMMessage firstMsg = activity.conversation.getAllMessages().get(0);

                List<EMMessage> messages;
                try {
                    if (activity.chatType == 1) {
                        messages = activity.conversation.loadMoreMsgFromDB(firstMsg.getMsgId(), 20);
                    } else {
                        messages = activity.conversation.loadMoreGroupMsgFromDB(firstMsg.getMsgId(), 20);
                    }
                } catch (Exception e1) {
                    // When the read fails, the flag is cleared and nothing else changes, so a
                    // later idle scroll tries again.
                    activity.isLoading = false;
                    return;
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {}

                if (messages.size() != 0) {
                    // For example, 20 loaded messages call scrollTo(19).
                    activity.messageAdapter.scrollTo(messages.size() - 1);
                }

                // A page of fewer than 20 messages, including an empty one, switches loading off.
                if (messages.size() != 20)
                    activity.enabled = false;

            }

            // The flag is cleared on every idle event, whether or not a load ran.
            activity.isLoading = false;

            break;
        }
    }
}
