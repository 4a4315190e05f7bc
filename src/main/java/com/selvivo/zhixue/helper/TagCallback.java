/*
 * Retries a JPush tag request: on result code 6002 it posts message 2 with the returned tag set
 * back to the manager's handler after one minute. Every other code is ignored.
 */
package com.selvivo.zhixue.helper;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagCallback implements TagAliasCallback {

    final PushManager manager;

    TagCallback(PushManager m){
        manager = m;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        switch (i) {
            case 6002:
                manager.handler.sendMessageDelayed(manager.handler.obtainMessage(2, set), 1000 * 60);
                break;
        }
    }
}
