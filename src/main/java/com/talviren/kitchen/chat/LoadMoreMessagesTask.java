/*
 * Runs one second after a swipe refresh and loads up to twenty older messages from the local
 * database, counted back from the adapter's first message. It shares the activity's isLoading and
 * enabled flags with MessageScrollListener. Every path ends by stopping the refresh spinner.
 */
package com.talviren.kitchen.chat;

import com.easemob.chat.EMMessage;

import java.util.List;

class LoadMoreMessagesTask implements Runnable {
    final ConversationRefreshListener owner;

    LoadMoreMessagesTask(ConversationRefreshListener conversationRefreshListener) {
        owner = conversationRefreshListener;
    }

    @Override
    public void run() {
        // Loads only when the list shows its top row, no load is running and loading has not been
        // switched off.
        if (owner.activity.listView.getFirstVisiblePosition() == 0 && !owner.activity.isLoading && owner.activity.enabled) {
            List<EMMessage> messages;
            try {
                // A chatType of 1 uses loadMoreMsgFromDB; any other value uses
                // loadMoreGroupMsgFromDB.
                if (owner.activity.chatType == 1) {
                    messages = owner.activity.conversation.loadMoreMsgFromDB(owner.activity.messageAdapter.getItem(0).getMsgId(), 20);
                } else {
                    messages = owner.activity.conversation.loadMoreGroupMsgFromDB(owner.activity.messageAdapter.getItem(0).getMsgId(), 20);
                }
            } catch (Exception e1) {
                owner.activity.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                owner.activity.messageAdapter.notifyDataSetChanged();
                // Scrolls to the last newly loaded message; for example, 20 loaded messages scroll
                // to index 19.
                owner.activity.messageAdapter.scrollTo(messages.size() - 1);
                // A page of fewer than 20 messages turns enabled off, so later refreshes load
                // nothing more.
                if (messages.size() != 20)
                    owner.activity.enabled = false;
            } else {
                owner.activity.enabled = false;
            }

            owner.activity.isLoading = false;
        }
        owner.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
