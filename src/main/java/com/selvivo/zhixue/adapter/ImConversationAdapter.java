package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.bean.ImUserAvatarData;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * 环信对话列表使用的Adapter
 */
public class ImConversationAdapter extends RecyclerView.Adapter {

    /**
     * A new list built from the map's values in the map's iteration order. Later changes to the
     * map do not reach this list.
     */
    ArrayList<Pair<EMConversation, ImUserAvatarData>> conversations;

    Context context;

    public ImConversationAdapter(LinkedHashMap<String, Pair<EMConversation, ImUserAvatarData>> data, Context context) {
        conversations = new ArrayList<>(data.values());
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair<EMConversation, ImUserAvatarData> pair = conversations.get(position);
        EMMessage lastMessage = pair.first.getLastMessage();
        // Every conversation needs a last message, and its body must be a TextMessageBody, or the
        // cast throws.
        TextMessageBody msg = (TextMessageBody) lastMessage.getBody();
        ((ImConversationHolder) holder).getMessageView().setText(msg.getMessage());
        //时间格式化
        String formatted = formatTime(lastMessage.getMsgTime());
        ((ImConversationHolder) holder).getTimeView().setText(formatted);
        int unread = pair.first.getUnreadMsgCount();
        if (unread > 0) {
            ((ImConversationHolder) holder).getUnreadView().setVisibility(View.VISIBLE);
            ((ImConversationHolder) holder).getUnreadView().setText(unread + "");
        }
        // second holds the profile. When it is null, the name falls back to the sender's user name
        // and the avatar to the bundled resource.
        if (pair.second != null) {
            ((ImConversationHolder) holder).getNameView().setText(pair.second.getNickName());
            // A null or empty image URL also uses the bundled avatar.
            if (!TextUtils.isEmpty(pair.second.getUserImage()))
                ((ImConversationHolder) holder).getAvatarView().setImageURI(Uri.parse(pair.second.getUserImage()));
            else
                ((ImConversationHolder) holder).getAvatarView().setImageURI(Uri.parse("res:///2130837848"));
        } else {
            ((ImConversationHolder) holder).getNameView().setText(lastMessage.getUserName());
            ((ImConversationHolder) holder).getAvatarView().setImageURI(Uri.parse("res:///2130837848"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2130903144, parent, false);
        return new ImConversationHolder(this, itemView);
    }

    /**
     * Gives a time label relative to local midnight today. After midnight it shows "HH:mm", up to
     * 24 hours before it shows "昨天", and older times use the last pattern.
     */
    private String formatTime(long time) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date(time);
        Date today = new Date();
        String todayStr = format1.format(today);
        try {
            // Formatting today to "yyyy-MM-dd" and parsing it back drops the time, giving 00:00
            // local. If parsing fails, today stays the current instant.
            today = format1.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long zero = today.getTime();
        if (time > zero) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        } else {
            // Example: a message at 23:00 the previous day is 3600000 ms before zero, so it shows
            // "昨天". time == zero also lands here.
            if (zero - time <= 86400000L) {
                return "昨天";
            } else {
                return new SimpleDateFormat("MM:dd", Locale.CHINA).format(date);
            }
        }
    }
}
