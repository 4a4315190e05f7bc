// Stand-in for the Umeng update SDK (not served): every check answers "no update" (status 1)
// to the listener, if one is set, on the main looper.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    public static void update(Context context) {
        answerNoUpdate();
    }

    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }

    private static void answerNoUpdate() {
        final UmengUpdateListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onUpdateReturned(1, null);
            }
        });
    }
}
