// Stand-in for the Umeng analytics SDK (not served): sends nothing, only keeps the last event.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    private static String lastEventId;
    private static Map<String, String> lastEventMap;

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        // Overwrites the previous event; the real agent records and reports every event.
        lastEventId = eventId;
        lastEventMap = map;
    }

    public static String getLastEventId() {
        return lastEventId;
    }

    public static Map<String, String> getLastEventMap() {
        return lastEventMap;
    }
}
