// Stand-in for the Easemob chat SDK's EMChatManager: messaging and sign-in, with each user's conversations kept
// in-process, so a message sent on this device reaches its recipient here.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Login always succeeds (any password); each user's conversations live for the process. A sent message is stored
 * in its conversation, reported sent, and delivered: a copy lands, received and unread, in the recipient's
 * conversation with the sender, and when the recipient is signed in the event listeners hear of it. Callbacks and
 * events arrive on the main thread. Test only: receiveTextMessageForTest delivers a message from another party to the
 * signed-in user; disconnectForTest drops the connection with a reason; resetForTest forgets everything.
 */
public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    /** Error reported when a message is sent without a signed-in user. */
    private static final int ERROR_NOT_LOGGED_IN = -1;

    /** Conversations of each user, by the other party's name. */
    private final Map<String, LinkedHashMap<String, EMConversation>> stores = new HashMap<String, LinkedHashMap<String, EMConversation>>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private final EMChatOptions chatOptions = new EMChatOptions();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void login(String userName, String password, final EMCallBack callback) {
        currentUser = userName;
        final List<EMConnectionListener> targets;
        synchronized (connectionListeners) {
            targets = new ArrayList<EMConnectionListener>(connectionListeners);
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener l : targets) {
                    l.onConnected();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout() {
        currentUser = null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    String getCurrentUser() {
        return currentUser;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    /** Loads the signed-in user's conversations, each with its newest 20 messages in memory. */
    public void loadAllConversations() {
        for (EMConversation c : store().values()) {
            c.unloadAllBut(20);
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            if (listener != null && !connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    public void activityResumed() {
    }

    private LinkedHashMap<String, EMConversation> store() {
        return storeOf(currentUser);
    }

    private synchronized LinkedHashMap<String, EMConversation> storeOf(String owner) {
        String user = owner == null ? "" : owner;
        LinkedHashMap<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<String, EMConversation>();
            stores.put(user, store);
        }
        return store;
    }

    public synchronized EMConversation getConversationByType(String userName, EMConversation.EMConversationType type) {
        LinkedHashMap<String, EMConversation> store = store();
        EMConversation conversation = store.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName, type);
            store.put(userName, conversation);
        }
        return conversation;
    }

    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return new Hashtable<String, EMConversation>(store());
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation c : store().values()) {
            count += c.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized boolean deleteConversation(String userName) {
        return store().remove(userName) != null;
    }

    public synchronized boolean clearConversation(String userName) {
        EMConversation conversation = store().get(userName);
        if (conversation == null) {
            return false;
        }
        conversation.clear();
        return true;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation c : store().values()) {
            EMMessage m = c.findMessage(msgId);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    /** Stores the message in its conversation and reports it sent (status SUCCESS, then onSuccess). */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            message.setError(ERROR_NOT_LOGGED_IN);
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
                    }
                }
            });
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(currentUser);
        }
        message.direct = EMMessage.Direct.SEND;
        message.status = EMMessage.Status.INPROGRESS;
        message.setError(0);
        getConversationByType(message.getTo(), EMConversation.EMConversationType.Chat).addMessage(message);
        onMain(new Runnable() {
            @Override
            public void run() {
                message.progress = 100;
                message.status = EMMessage.Status.SUCCESS;
                deliver(message);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        if (currentUser == null) {
            throw new EaseMobException("not logged in");
        }
        EMMessage message = getMessage(msgId);
        if (message != null) {
            message.isAcked = true;
        }
    }

    /**
     * Fetches a message's file to localFilePath. Messages stay in-process here, so the remote path is a file on this
     * device: it is copied, or onError is reported when it is not there.
     */
    public void downloadFile(final String remoteUrl, final String localFilePath, Map<String, String> headers,
            final EMCallBack callback) {
        onMain(new Runnable() {
            @Override
            public void run() {
                try {
                    java.nio.file.Files.copy(new java.io.File(remoteUrl).toPath(), new java.io.File(localFilePath).toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(-1, "file not found");
                    }
                }
            }
        });
    }
    public void leaveChatRoom(String roomId) {
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (eventListeners) {
            eventListeners.put(listener, new ArrayList<EMNotifierEvent.Event>(Arrays.asList(events)));
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }

    /**
     * Files a received, unread copy of a sent message in its recipient's conversation with the sender and returns it;
     * when the recipient is signed in, the listeners registered for EventNewMessage hear of it on the main thread.
     */
    private EMMessage deliver(EMMessage sent) {
        final EMMessage message = sent.receivedCopy();
        synchronized (this) {
            LinkedHashMap<String, EMConversation> store = storeOf(message.getTo());
            EMConversation conversation = store.get(message.getFrom());
            if (conversation == null) {
                conversation = new EMConversation(message.getFrom(), EMConversation.EMConversationType.Chat);
                store.put(message.getFrom(), conversation);
            }
            conversation.addMessage(message);
        }
        if (message.getTo() == null || !message.getTo().equals(currentUser)) {
            return message;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                List<EMEventListener> targets = new ArrayList<EMEventListener>();
                synchronized (eventListeners) {
                    for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : eventListeners.entrySet()) {
                        if (e.getValue().contains(EMNotifierEvent.Event.EventNewMessage)) {
                            targets.add(e.getKey());
                        }
                    }
                }
                for (EMEventListener l : targets) {
                    l.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
                }
            }
        });
        return message;
    }

    /**
     * Test only: a text message from another party to the signed-in user arrives, as deliver files it; the delivered
     * message is returned (attributes set on it before the listeners hear of it are seen).
     */
    public EMMessage receiveTextMessageForTest(String from, String text) {
        EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.SEND);
        message.setFrom(from);
        message.setReceipt(currentUser);
        message.addBody(new TextMessageBody(text));
        return deliver(message);
    }

    /**
     * Test only: the server drops the connection with that reason (e.g. EMError.CONNECTION_CONFLICT); the user is
     * signed out and the connection listeners hear of it on the main thread.
     */
    public void disconnectForTest(final int error) {
        currentUser = null;
        final List<EMConnectionListener> targets;
        synchronized (connectionListeners) {
            targets = new ArrayList<EMConnectionListener>(connectionListeners);
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener l : targets) {
                    l.onDisconnected(error);
                }
            }
        });
    }

    /** Test only: forgets the user, every conversation and every listener. */
    public synchronized void resetForTest() {
        currentUser = null;
        stores.clear();
        synchronized (connectionListeners) {
            connectionListeners.clear();
        }
        synchronized (eventListeners) {
            eventListeners.clear();
        }
    }
}
