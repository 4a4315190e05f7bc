/*
 * Holds the views of one conversation row: avatar, name, last message, unread count and time. The
 * annotated fields are filled by the ViewUtils.inject call in the constructor, which looks up each
 * annotated id inside the row view. The constructor also registers the row's tap listener.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 环信对话列表使用的ViewHolder
 */
public class ImConversationHolder extends RecyclerView.ViewHolder {

    @ViewInject(R.id.conversation_avatar)
    private SimpleDraweeView avatarView;
    @ViewInject(R.id.conversation_name)
    private TextView nameView;
    @ViewInject(R.id.conversation_msg)
    private TextView messageView;
    @ViewInject(R.id.conversation_unread)
    private TextView unreadView;
    @ViewInject(R.id.conversation_time)
    private TextView timeView;

    final ImConversationAdapter adapter;

    public ImConversationHolder(ImConversationAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Injection runs before the listener is attached, so every annotated field is set once the
        // constructor returns.
        ViewUtils.inject(this, itemView);
        // The listener keeps this holder to read the tapped row's position and the adapter's
        // conversation list.
        itemView.setOnClickListener(new ImConversationClickListener(this, adapter));
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public SimpleDraweeView getAvatarView() {
        return avatarView;
    }

    public TextView getUnreadView() {
        return unreadView;
    }

    public TextView getTimeView() {
        return timeView;
    }
}
