/*
 * Holds the views of a sent chat row, each looked up once at creation. Text, timestamp and avatar
 * are reached through getters. The status icon and progress bar are toggled directly by
 * ChatMessageAdapter to show whether the message is in progress, failed or sent. The holder is
 * also passed to the resend listener and the send callback so that a retry can update this row.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SendViewHolder extends RecyclerView.ViewHolder {
    private TextView content;

    private TextView time;
    private SimpleDraweeView avatar;
    private TextView nameView;
    private TextView extraView;

    /**
     * Package-visible so the adapter and the resend flow can switch them without getters; a
     * visible icon means the last send failed.
     */
    ImageView statusIcon;
    ProgressBar progressBar;
    final ChatMessageAdapter adapter;

    public SendViewHolder(ChatMessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        content = (TextView) view.findViewById(R.id.msg_content);
        time = (TextView) view.findViewById(R.id.msg_time);
        avatar = (SimpleDraweeView) view.findViewById(R.id.msg_avatar);
        nameView = (TextView) view.findViewById(R.id.msg_extra);
        extraView = (TextView) view.findViewById(R.id.msg_extra2);
        statusIcon = (ImageView) view.findViewById(R.id.statusIcon);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getTime() {
        return time;
    }

    public SimpleDraweeView getAvatar() {
        return avatar;
    }
}
