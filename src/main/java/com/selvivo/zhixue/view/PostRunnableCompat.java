/*
 * Schedules a runnable for the next animation frame on Jelly Bean and later, and otherwise after a
 * fixed 16 ms, about one frame at 60 fps.
 */
package com.selvivo.zhixue.view;

import android.os.Build;
import android.view.View;

public class PostRunnableCompat {

    public static void postRunnable(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewAnimationCompat.postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }
}
