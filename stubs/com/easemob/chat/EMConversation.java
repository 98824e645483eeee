// Stand-in for the Easemob chat SDK's EMConversation: the messages with one party, kept in-process.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The whole history stands for the SDK's database; getAllMessages() is the part loaded in memory, and
 * loadMoreMsgFromDB brings older ones in.
 */
public class EMConversation {
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private final EMConversationType type;
    /** Every message, oldest first (the SDK's database). */
    private final List<EMMessage> history = new ArrayList<EMMessage>();
    /** The newest messages, as loaded into memory. */
    private final List<EMMessage> loaded = Collections.synchronizedList(new ArrayList<EMMessage>());

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized void addMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        for (EMMessage m : history) {
            if (m.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        history.add(message);
        loaded.add(message);
    }

    public List<EMMessage> getAllMessages() {
        return loaded;
    }

    /** Messages in memory. */
    public int getMsgCount() {
        return loaded.size();
    }

    /** Messages in memory and in the store. */
    public synchronized int getAllMsgCount() {
        return history.size();
    }

    /** The loaded message at that position; getting it marks it read. */
    public synchronized EMMessage getMessage(int position) {
        EMMessage message = loaded.get(position);
        message.unread = false;
        return message;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : history) {
            m.unread = false;
        }
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : history) {
            if (m.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized EMMessage getLastMessage() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getMsgId().equals(msgId)) {
                history.remove(i);
            }
        }
        synchronized (loaded) {
            for (int i = loaded.size() - 1; i >= 0; i--) {
                if (loaded.get(i).getMsgId().equals(msgId)) {
                    loaded.remove(i);
                }
            }
        }
    }

    /**
     * Up to count messages older than the one with startMsgId (the newest ones when it is null or unknown),
     * put in front of the loaded ones and returned oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int count) {
        int end = history.size();
        if (startMsgId != null) {
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        List<EMMessage> more = new ArrayList<EMMessage>();
        for (int i = Math.max(0, end - count); i < end; i++) {
            if (!loaded.contains(history.get(i))) {
                more.add(history.get(i));
            }
        }
        loaded.addAll(0, more);
        return more;
    }

    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int count) {
        return loadMoreMsgFromDB(startMsgId, count);
    }

    /** Keeps only the newest count messages in memory, as after loading the conversations anew. */
    synchronized void unloadAllBut(int count) {
        synchronized (loaded) {
            loaded.clear();
            loaded.addAll(history.subList(Math.max(0, history.size() - count), history.size()));
        }
    }

    synchronized void clear() {
        history.clear();
        loaded.clear();
    }

    synchronized EMMessage findMessage(String msgId) {
        for (EMMessage m : history) {
            if (m.getMsgId().equals(msgId)) {
                return m;
            }
        }
        return null;
    }
}
