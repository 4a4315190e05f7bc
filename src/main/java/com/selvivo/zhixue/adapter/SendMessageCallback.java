/*
 * Receives the messaging SDK's send result for one message. Both error and success go to
 * postStatusUpdate, which then branches on the message's own status field rather than on which
 * callback fired.
 */
package com.selvivo.zhixue.adapter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SendMessageCallback implements EMCallBack {
    final ChatMessageAdapter adapter;
    final EMMessage message;
    final SendViewHolder holder;

    SendMessageCallback(ChatMessageAdapter adapter, EMMessage message, SendViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onError(int arg0, String arg1) {
        adapter.postStatusUpdate(message, holder);

    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onSuccess() {
        adapter.postStatusUpdate(message, holder);
    }
}
