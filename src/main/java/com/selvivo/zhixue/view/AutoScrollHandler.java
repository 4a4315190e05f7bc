/*
 * Runs automatic paging: each message with what 0 scrolls the pager once and queues the next one
 * after the pager's interval, so paging repeats for as long as messages keep arriving.
 */
package com.selvivo.zhixue.view;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    
    final AutoScrollViewPager pager;

    AutoScrollHandler(AutoScrollViewPager pager) {
        this.pager = pager;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                pager.scroller.setDurationScale(pager.autoScrollFactor);
                pager.scrollOnce();
                // Restored right after scrollOnce so only this programmatic step uses the auto
                // factor and user swipes keep their own speed.
                pager.scroller.setDurationScale(pager.swipeScrollFactor);
                pager.sendScrollMessage(pager.interval);
                break;

            default:
                break;
        }
    }
    
}
