// Stand-in for the Easemob chat SDK (not served): keeps conversations and messages in memory on the device.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMChatManager {

    static final int ERROR_INVALID_ACCOUNT = 1;
    static final int ERROR_NOT_LOGGED_IN = 2;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMEventListener> listeners = new ArrayList<>();
    /** Received before EMChat.setAppInited(). */
    private final List<EMMessage> offlineMessages = new ArrayList<>();
    private String currentUser;
    /** False while the connection to the chat server is down (see setConnected). */
    private boolean connected = true;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /** No server checks the password here: any non-empty user name and password log in. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(ERROR_INVALID_ACCOUNT, "username or password is empty");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    /** Logs out and forgets the user's conversations. */
    public void logout(EMCallBack callback) {
        currentUser = null;
        conversations.clear();
        offlineMessages.clear();
        callback.onSuccess();
    }

    void reset() {
        currentUser = null;
        connected = true;
        conversations.clear();
        listeners.clear();
        offlineMessages.clear();
    }

    String getCurrentUser() {
        return currentUser;
    }

    /** The conversation with username, created empty if there is none yet. */
    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /** Only one-to-one chats exist here, so this is getConversation. */
    public EMConversation getConversationByType(String username, EMConversation.EMConversationType type) {
        return getConversation(username);
    }

    /** The live table, keyed by user name; lock it while iterating. */
    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * Puts the message in the conversation with its receiver and marks it INPROGRESS. The result
     * comes later through the main looper, as from the real asynchronous SDK: SUCCESS and
     * onSuccess when a user is logged in and connected, else FAIL and onError.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        getConversation(message.getTo()).addMessage(message);
        message.status = EMMessage.Status.INPROGRESS;
        final String from = currentUser;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (from == null || !connected) {
                    message.status = EMMessage.Status.FAIL;
                    callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
                } else {
                    message.setFrom(from);
                    message.status = EMMessage.Status.SUCCESS;
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Takes the connection to the chat server down (false) or up again (true), as the network
     * comes and goes; messages sent while it is down fail.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** The action of the broadcast that announces an incoming call (extras "from" and "type"). */
    public String getIncomingCallBroadcastAction() {
        return EMChat.getInstance().getAppContext().getPackageName() + ".easemob.incomingcall";
    }

    /**
     * Takes in a call from another user ("voice" or "video" as type): while a user is logged in,
     * the app gets the incoming-call broadcast with the caller as "from"; else nothing arrives.
     */
    public void receiveCall(String from, String type) {
        if (currentUser == null) {
            return;
        }
        Context context = EMChat.getInstance().getAppContext();
        context.sendBroadcast(new Intent(getIncomingCallBroadcastAction()).setPackage(context.getPackageName())
                .putExtra("from", from).putExtra("type", type));
    }

    public void registerEventListener(EMEventListener listener) {
        listeners.add(listener);
    }

    /**
     * Takes in a message from another user (see EMMessage.createReceiveMessage): it goes unread
     * into the conversation with its sender, and the listeners get EventNewMessage at once, or
     * EventOfflineMessage once the app calls EMChat.setAppInited().
     */
    public void receiveMessage(EMMessage message) {
        message.setReceipt(currentUser);
        message.unread = true;
        getConversation(message.getFrom()).addMessage(message);
        if (EMChat.getInstance().isAppInited()) {
            notifyListeners(EMNotifierEvent.Event.EventNewMessage, message);
        } else {
            offlineMessages.add(message);
        }
    }

    void deliverOfflineMessages() {
        List<EMMessage> pending = new ArrayList<>(offlineMessages);
        offlineMessages.clear();
        for (EMMessage message : pending) {
            notifyListeners(EMNotifierEvent.Event.EventOfflineMessage, message);
        }
    }

    private void notifyListeners(EMNotifierEvent.Event event, EMMessage message) {
        for (EMEventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(new EMNotifierEvent(event, message));
        }
    }
}
