// Stand-in for the maker's own chat helper library (not served): notifies the user of new chat messages.
package com.selvivo.applib.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class EMChatHXSDKHelper {

    private static final EMChatHXSDKHelper INSTANCE = new EMChatHXSDKHelper();

    private final Notifier notifier = new Notifier();

    public static EMChatHXSDKHelper getInstance() {
        return INSTANCE;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    /** Shows new messages as one status-bar notification, replaced by each newer message. */
    public static class Notifier {

        private static final String CHANNEL_ID = "chat";
        private static final int NOTIFICATION_ID = 341;

        /** Needs EMChat.init to have run, for the context. */
        public void onNewMsg(EMMessage message) {
            Context context = EMChat.getInstance().getAppContext();
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String text = message.getBody() instanceof TextMessageBody
                    ? ((TextMessageBody) message.getBody()).getMessage() : String.valueOf(message.getBody());
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat",
                        NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            int icon = context.getApplicationInfo().icon;
            builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(message.getFrom())
                    .setContentText(text)
                    .setWhen(message.getMsgTime())
                    .setAutoCancel(true);
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
