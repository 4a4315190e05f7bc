/*
 * Shows one EMMessage conversation in a RecyclerView, with one layout for received rows and
 * another for sent rows. Messages are held as an array snapshot that ChatHandler reloads from the
 * conversation whenever refreshMessages, refreshAndScrollToBottom or scrollToPosition queues a
 * code 0 message. Sending goes through resendMessage to the messaging SDK. SendMessageCallback
 * then calls postStatusUpdate, which runs MessageStatusRunnable on the UI thread to report the
 * result, copy successful text to the server through sendTextToServer and redraw the list.
 */
package com.selvivo.zhixue.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.DateUtils;

import java.util.Date;
import java.util.HashMap;

public class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until the first reload runs, so getItemCount returns 0 before then.
     */
    EMMessage[] messages = null;
    Activity activity;
    EMConversation conversation;
    /**
     * Created during field initialization, so it uses the looper of the thread that constructs the
     * adapter.
     */
    Handler handler = new ChatHandler(this);

    String avatarUrl;
    String nickname;
    LoginInfo loginInfo;

    public ChatMessageAdapter(Activity activity, String userName, String avatarUrl, String nickname) {

        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        // Login info is read once here and reused for every sent-row avatar.
        loginInfo = LoginManager.getInstance().getLoginInfo();
        conversation = EMChatManager.getInstance().getConversation(userName);
    }

    public EMMessage getMessage(int position) {
        // Returns null before the first load or for a position past the end.
        return messages != null && position < messages.length ? messages[position] : null;
    }


    public void refreshMessages() {
        handler.sendMessage(handler.obtainMessage(0));
    }


    /**
     * Hands the result to MessageStatusRunnable on the UI thread, which reads message.status at
     * the time it runs.
     */
    final void postStatusUpdate(EMMessage message, SendViewHolder holder) {
        activity.runOnUiThread(new MessageStatusRunnable(this, message));
    }

    public void sendTextToServer(EMMessage message) {

        // Form keys are written as map['name'] entries. The body is cast to TextMessageBody, so
        // only text messages can be passed, and the sender id comes from the current login info.
        HashMap<String, String> map = new HashMap<>();

        map.put("map['targetType']", "users");
        map.put("map['toUserId']", message.getTo());
        map.put("map['msgType']", "txt");
        map.put("map['msgContent']", ((TextMessageBody) message.getBody()).getMessage());
        map.put("map['fromUserId']", "" + LoginManager.getInstance().getLoginInfo().getUser().getUserId());
        ApiManager.getInstance().getApi().publishPrivateMessage(map, new SendResultCallback(this));
    }


    public void resendMessage(EMMessage message, SendViewHolder holder) {
        // The retry icon is swapped for the progress spinner before sending, so the row shows the
        // send in progress until the callback triggers a redraw.
        holder.statusIcon.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this, message, holder));
    }

    public void refreshAndScrollToBottom() {

        // The reload is queued before the scroll so the bottom index comes from the new message
        // count.
        handler.sendMessage(handler.obtainMessage(0));
        handler.sendMessage(handler.obtainMessage(1));

    }

    public void scrollToPosition(int position) {
        handler.sendMessage(handler.obtainMessage(0));
        // The target position travels in arg1; ChatHandler scrolls to the row before it.
        Message message = handler.obtainMessage(2);
        message.arg1 = position;
        handler.sendMessage(message);

    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getMessage(position);
        // Returns 0 for a received message and 1 for everything else; onCreateViewHolder picks the
        // layout from the same two codes.
        return message.direct == EMMessage.Direct.RECEIVE ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EMMessage message = getMessage(position);
        TextView tv = null;
        // The instanceof checks guard against a holder of the other type; tv stays null in that
        // case.
        if (getItemViewType(position) == 0) {
            if (holder instanceof ReceiveViewHolder) {
                ReceiveViewHolder h = (ReceiveViewHolder) holder;
                h.getContent().setText(((TextMessageBody) message.getBody()).getMessage());
                h.getName().setText(nickname + "");
                if (!TextUtils.isEmpty(avatarUrl)) {
                    h.getAvatar().setImageURI(Uri.parse(avatarUrl));
                }
                tv = h.getTime();
            }
        } else {
            if (holder instanceof SendViewHolder) {
                SendViewHolder h = (SendViewHolder) holder;

                h.getContent().setText(((TextMessageBody) message.getBody()).getMessage());

                if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUser().getUserImage())) {
                    h.getAvatar().setImageURI(Uri.parse(loginInfo.getUser().getUserImage()));
                }

                tv = h.getTime();
                if (message.direct == EMMessage.Direct.SEND) {
                    EMMessage.Status msgStatus = message.status;
                    // Any status other than the three listed starts a send through resendMessage,
                    // so binding the row of a message that has not been sent yet triggers its
                    // delivery.
                    switch (msgStatus) {

                        case SUCCESS:
                            h.progressBar.setVisibility(View.GONE);
                            h.statusIcon.setVisibility(View.GONE);
                            break;
                        case FAIL:
                            h.progressBar.setVisibility(View.GONE);
                            h.statusIcon.setVisibility(View.VISIBLE);
                            // A new listener is set on each bind so the retry always targets the
                            // message this row now shows.
                            h.statusIcon.setOnClickListener(new ResendClickListener(this, message, h));
                            break;
                        case INPROGRESS:
                            h.progressBar.setVisibility(View.VISIBLE);
                            h.statusIcon.setVisibility(View.GONE);
                            break;
                        default:
                            resendMessage(message, h);
                            break;
                    }
                }
            }
        }

        // The first row has no earlier message to compare against, so it always shows its
        // timestamp.
        if (position == 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
        } else {
            // show the time stamp unless the previous message is close enough in time
            EMMessage prevMessage = getMessage(position - 1);
            if (prevMessage == null || !DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            } else {
                tv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // The row is inflated against the parent with attachToRoot false, so its layout params are
        // kept while RecyclerView does the attaching.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_received, parent, false);
            viewHolder = new ReceiveViewHolder(this, view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send, parent, false);
            viewHolder = new SendViewHolder(this, view);
        }
        return viewHolder;
    }

}
