// Stand-in for the Easemob chat SDK (not served): the messages exchanged with one user, kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat
    }

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The live list, oldest first. */
    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** Returns the message at position and marks it read. */
    public EMMessage getMessage(int position) {
        EMMessage message = messages.get(position);
        message.unread = false;
        return message;
    }

    /** Null when the conversation is empty. */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    /** Messages kept for this conversation, in memory or not; here all of them are in memory. */
    public int getAllMsgCount() {
        return messages.size();
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId that are not in memory yet. No
     * message is stored outside memory here, so the result is always empty.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<>();
    }

    /** Appends the message unless it is already in the conversation. */
    public void addMessage(EMMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }
}
