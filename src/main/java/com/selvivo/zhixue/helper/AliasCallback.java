/*
 * Retries a JPush alias request: when the result code is 6002, it posts message 1 with the same
 * alias back to the manager's handler after one minute. Every other code is ignored.
 */
package com.selvivo.zhixue.helper;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback{

    final PushManager manager;

    AliasCallback(PushManager m){
        manager = m;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        switch (i) {
            case 6002:
                manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, s), 1000 * 60);
                break;
        }
    }
}
