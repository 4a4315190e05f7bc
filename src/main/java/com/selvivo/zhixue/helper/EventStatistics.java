/*
 * Sends an analytics event through MobclickAgent, attaching keyId under the attribute "type" only
 * when it is non-empty.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用程序统计代码，控制所有埋点
 */
public class EventStatistics {
    public static void onEvent(Context context, String eventId, String keyId) {
        Map<String, String> map = null;
        // A null or empty keyId sends the bare event with no attribute map.
        if (!TextUtils.isEmpty(keyId)) {
            map = new HashMap<>();
            map.put("type", keyId);
        }
        if (null != map) {
            MobclickAgent.onEvent(context, eventId, map);
        } else {
            MobclickAgent.onEvent(context, eventId);
        }
    }
}
