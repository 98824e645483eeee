// Stand-in for the Easemob chat SDK's EMMessage: one chat message (kind, parties, body, attributes, send status).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private static final AtomicLong counter = new AtomicLong();

    public Status status = Status.CREATE;
    public Direct direct;
    public boolean isAcked;
    public int progress;

    boolean unread;
    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private String msgId;
    private long msgTime;
    private String from;
    private String to;
    private MessageBody body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private int error;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = msgTime + "-" + counter.incrementAndGet();
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (value == null) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return String.valueOf(value);
    }

    public int getError() {
        return error;
    }

    void setError(int error) {
        this.error = error;
    }

    /** The copy its recipient receives: same id, time, parties, body and attributes; delivered and unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.attributes.putAll(attributes);
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", status:" + status + "}";
    }
}
