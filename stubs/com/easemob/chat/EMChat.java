// Stand-in for the Easemob chat SDK (not served): holds the app context and whether the app is ready for chat events.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private Context appContext;
    private boolean appInited;

    public static EMChat getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the SDK for this process: nothing is kept from an earlier start, since everything
     * lives in memory.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
        appInited = false;
        EMChatManager.getInstance().reset();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Marks the app ready for chat events. Messages received before this are then handed to the
     * listeners as EventOfflineMessage.
     */
    public void setAppInited() {
        appInited = true;
        EMChatManager.getInstance().deliverOfflineMessages();
    }

    boolean isAppInited() {
        return appInited;
    }
}
