/*
 * Performs JPush alias and tag calls on the handler's thread. Message 1 sets the alias in obj,
 * message 2 the tag set in obj, message 3 an empty alias and message 4 an empty tag set. Results
 * go to the manager's callbacks, which may post message 1 or 2 back here to retry.
 */
package com.selvivo.zhixue.helper;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

class PushHandler extends Handler {

    final PushManager manager;

    PushHandler(PushManager m) {
        manager = m;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                JPushInterface.setAlias(manager.context, (String) msg.obj, manager.aliasCallback);
                break;

            case 2:
                // The unchecked cast needs obj to be a Set<String>, which is what
                // PushManager.setTags and TagCallback post.
                JPushInterface.setTags(manager.context, (Set<String>) msg.obj, manager.tagCallback);
                break;

            case 3:
                JPushInterface.setAlias(manager.context, "", manager.aliasCallback);
                break;
            case 4:
                JPushInterface.setTags(manager.context, new LinkedHashSet<String>(), manager.tagCallback);
                break;
        }
    }
}
