/*
 * Retries a failed outgoing message when its status icon is tapped, by calling resendMessage with
 * the message and row holder captured at bind time.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

import com.easemob.chat.EMMessage;

class ResendClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final EMMessage message;
    final SendViewHolder holder;

    ResendClickListener(ChatMessageAdapter adapter, EMMessage message, SendViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.resendMessage(message, holder);
    }
}
