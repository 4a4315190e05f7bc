/*
 * Delegates every call to an OverScroller, the variant ScrollerCompat.create picks from API 9 on.
 */
package com.selvivo.zhixue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ScrollerCompatApi9 extends ScrollerCompat {

    private OverScroller scroller;

    public ScrollerCompatApi9(Context context) {
        this.scroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY) {
        // overX and overY let the fling run that far beyond the min and max bounds before
        // OverScroller brings it back.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        // Advances the animation and returns true while it is still running; call it before
        // getCurrX and getCurrY to get fresh positions.
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

}
