/*
 * Calls View.postOnAnimation, which needs Jelly Bean, so callers check the SDK level first as
 * PostRunnableCompat does.
 */
package com.selvivo.zhixue.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ViewAnimationCompat {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
