/*
 * Entry point for JPush aliases and tags. Each method only posts a message to PushHandler, so the
 * real calls happen later on the Looper thread this object was created on; that thread must have a
 * Looper.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class PushManager {
    Context context;

    /**
     * The handler reads aliasCallback and tagCallback only when a message is handled, which is
     * after construction has finished.
     */
    final Handler handler = new PushHandler(this);
    final TagAliasCallback aliasCallback = new AliasCallback(this);
    final TagAliasCallback tagCallback = new TagCallback(this);

    public PushManager(Context ctx){
        context = ctx;
    }

    public void clearAlias() {
        handler.sendEmptyMessage(3);
    }

    public void setAlias(String alias) {
        handler.sendMessage(handler.obtainMessage(1, alias));
    }

    public void setTags(Set<String> tags) {
        handler.sendMessage(handler.obtainMessage(2, tags));
    }

    public void clearTags(){
        handler.sendEmptyMessage(4);
    }
}
