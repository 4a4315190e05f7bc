/*
 * Runs chat list updates on the looper of the thread that built the adapter, choosing the action
 * by what. Code 0 reloads the message snapshot from the conversation and notifies the list, 1
 * scrolls to the last row, and 2 scrolls to the row before arg1. Queued messages run in order, so
 * a 0 posted before a 1 or 2 makes the scroll use the reloaded count.
 */
package com.selvivo.zhixue.adapter;

import android.os.Handler;
import android.os.Message;

import com.selvivo.zhixue.ui.IMTestActivity;
import com.easemob.chat.EMMessage;

class ChatHandler extends Handler {
    final ChatMessageAdapter adapter;

    ChatHandler(ChatMessageAdapter chatMessageAdapter) {
        super();
        adapter = chatMessageAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                loadMessages();
                break;
            case 1:
                // adapter.activity must be an IMTestActivity here, or the cast throws.
                IMTestActivity imActivity = (IMTestActivity) adapter.activity;
                imActivity.getMessageList().scrollToPosition(adapter.getItemCount() - 1);
                break;
            case 2:
                int p = msg.arg1;
                IMTestActivity targetActivity = (IMTestActivity) adapter.activity;
                // For example, an arg1 of 5 scrolls to index 4.
                targetActivity.getMessageList().scrollToPosition(p - 1);

            default:
                break;
        }
    }

    private void loadMessages() {
        // Copies the conversation's current messages into a new array, which replaces the
        // adapter's data.
        adapter.messages = (EMMessage[]) adapter.conversation.getAllMessages().toArray(new EMMessage[
                adapter.conversation.getAllMessages().size()]);
        for (int i = 0; i < adapter.messages.length; i++) {
            adapter.conversation.getMessage(i);
        }
        adapter.notifyDataSetChanged();

    }
}
