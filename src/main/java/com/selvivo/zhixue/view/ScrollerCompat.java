/*
 * Hides the scroller class behind one fling API: create returns an OverScroller wrapper on API 9
 * and later and a Scroller wrapper below it. Callers start a fling, then poll computeScrollOffset
 * and read getCurrX and getCurrY while it returns true.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.os.Build;

public abstract class ScrollerCompat {

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
            int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();

    public static ScrollerCompat create(Context context) {
        if (Build.VERSION.SDK_INT < 9) {
            return new ScrollerCompatBase(context);
        } else {
            return new ScrollerCompatApi9(context);
        }
    }
}
