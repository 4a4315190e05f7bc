// Stand-in for the JPush SDK (not served): no push server; the alias and tags set are kept on the
// device and every set succeeds (code 0), answered on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static Set<String> tags;

    /**
     * Empty in this stub, unlike JPush, whose init starts its push service and registers the
     * device; here nothing is started or registered.
     */
    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        answer(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        answer(callback, null, JPushInterface.tags);
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }

    private static void answer(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
