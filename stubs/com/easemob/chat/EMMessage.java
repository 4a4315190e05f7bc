// Stand-in for the Easemob chat SDK (not served): one chat message kept on the device.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {
        TXT
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    public Direct direct;
    /** CREATE until sent; EMChatManager.sendMessage moves it to INPROGRESS, then SUCCESS or FAIL. */
    public Status status = Status.CREATE;

    private final Type type;
    private final String msgId = String.valueOf(nextId.incrementAndGet());
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, String> attributes = new HashMap<>();
    private MessageBody body;
    private String from;
    private String to;
    /** Set for received messages until they are read. */
    boolean unread;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /** A message from the logged-in user; set the receiver with setReceipt. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** A message from another user, to pass to EMChatManager.receiveMessage after setFrom. */
    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    /** The other party of the chat: the sender of a received message, else the receiver. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }
}
