package com.selvivo.zhixue.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {

    /** Scaling factor for scroll time */
    private double durationScale = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Sets the factor the scroll duration is multiplied with.
     * Eg 0.5 means it scrolls twice as fast.
     * 
     * @param durationScale the durationScale to set
     */
    public void setDurationScale(double durationScale) {
        this.durationScale = durationScale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Only startScroll is scaled, so flings keep their own duration. For example, 600 ms at a
        // scale of 0.5 becomes 300 ms, and the cast drops any fraction.
        super.startScroll(startX, startY, dx, dy, (int)(duration * durationScale));
    }

}
