package com.selvivo.zhixue.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * Banner pager that moves to the next page every interval ms and wraps back to the first page
 * after the last. Auto pages scroll with autoScrollFactor, manual swipes with swipeScrollFactor.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int MSG_SCROLL = 0;

    long interval = 3000;
    double autoScrollFactor = 1.0;
    double swipeScrollFactor = 1.0;
    ScaledScroller scroller;
    private final AutoScrollHandler handler;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new AutoScrollHandler(this);
        setScroller();
    }

    /**
     * Swaps ViewPager's own scroller for a ScaledScroller with the same interpolator, so page
     * changes can be slowed or sped up.
     */
    private void setScroller() {
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the first automatic page change one interval from now.
     */
    public void startAutoScroll() {
        sendScrollMessage(interval);
    }

    /**
     * Keeps at most one pending page change.
     */
    void sendScrollMessage(long delayTimeInMills) {
        handler.removeMessages(MSG_SCROLL);
        handler.sendEmptyMessageDelayed(MSG_SCROLL, delayTimeInMills);
    }

    /**
     * Moves one page forward, from the last page back to the first.
     */
    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            setCurrentItem((getCurrentItem() + 1) % count, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(MSG_SCROLL);
        super.onDetachedFromWindow();
    }
}
