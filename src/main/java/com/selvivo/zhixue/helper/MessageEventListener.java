/*
 * Reacts to chat SDK notifier events: a new message triggers the helper's notifier, is logged, and
 * is posted on the event bus as "sender:body" under the tag "getMsg"; offline messages are only
 * logged.
 */
package com.selvivo.zhixue.helper;

import com.selvivo.applib.controller.EMChatHXSDKHelper;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.orhanobut.logger.Logger;

import org.simple.eventbus.EventBus;

/**
 * 消息监听类
 */
public class MessageEventListener implements EMEventListener {

    @Override
    public void onEvent(EMNotifierEvent event) {
        EMMessage message = (EMMessage) event.getData();
        switch (event.getEvent()) {
            case EventNewMessage:
                EMChatHXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                Logger.d(message.getFrom()+":"+message.getBody().toString());
                // Subscribers registered for the "getMsg" tag receive the same sender:body string
                // that was logged.
                EventBus.getDefault().post(message.getFrom()+":"+message.getBody().toString(),"getMsg");
                break;
            case EventOfflineMessage:
                Logger.d("offlinemsg:"+message.getFrom()+":"+message.getBody().toString());
                break;
            default:
                break;
        }
    }
}
