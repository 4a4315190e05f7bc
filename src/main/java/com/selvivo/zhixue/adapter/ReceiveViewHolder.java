/*
 * Holds the views of a received chat row: message text, timestamp, sender name and avatar, each
 * looked up once from the msg_ ids when the holder is created. ChatMessageAdapter fills them
 * through the getters on every bind. The holder keeps a reference to that adapter but does no
 * binding itself.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReceiveViewHolder extends RecyclerView.ViewHolder {
    private TextView content;
    private TextView time;
    private TextView name;
    private SimpleDraweeView avatar;
    final ChatMessageAdapter adapter;

    public ReceiveViewHolder(ChatMessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        content = (TextView) view.findViewById(R.id.msg_content);
        time = (TextView) view.findViewById(R.id.msg_time);
        name = (TextView) view.findViewById(R.id.msg_name);
        avatar = (SimpleDraweeView) view.findViewById(R.id.msg_avatar);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getName() {
        return name;
    }

    public SimpleDraweeView getAvatar() {
        return avatar;
    }
}
