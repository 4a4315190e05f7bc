/*
 * Opens the chat screen for the tapped conversation row. Each conversation entry is a pair. Its
 * first part supplies the user name, sent as RECEIPT_ID. Its second part, when not null, adds the
 * avatar and nickname as RECEIPT_AVATAR and RECEIPT_NAME.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.IMTestActivity;

class ImConversationClickListener implements View.OnClickListener {

    final ImConversationHolder holder;

    final ImConversationAdapter adapter;

    ImConversationClickListener(ImConversationHolder holder, ImConversationAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, IMTestActivity.class);
        // The entry is chosen by the holder's layout position at tap time. The same lookup is
        // repeated for each extra.
        intent.putExtra("RECEIPT_ID", holder.adapter.conversations.get(holder.getLayoutPosition()).first.getUserName());
        if (holder.adapter.conversations.get(holder.getLayoutPosition()).second != null) {
            intent.putExtra("RECEIPT_AVATAR", holder.adapter.conversations.get(holder.getLayoutPosition()).second.getUserImage());
            intent.putExtra("RECEIPT_NAME", holder.adapter.conversations.get(holder.getLayoutPosition()).second.getNickName());
        }
        holder.adapter.context.startActivity(intent);
    }
}
