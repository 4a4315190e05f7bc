/*
 * Delegates to a plain Scroller, which ScrollerCompat.create uses below API 9.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.widget.Scroller;

class ScrollerCompatBase extends ScrollerCompat {

    private Scroller scroller;

    public ScrollerCompatBase(Context context) {
        this.scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
            int minY, int maxY, int overX, int overY) {
        // Scroller has no overscroll, so overX and overY are dropped and the fling stops at the
        // min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        // Passing true stops the animation where it currently is.
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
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
