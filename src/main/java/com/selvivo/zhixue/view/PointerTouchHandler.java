/*
 * Extends the single-pointer drag and fling logic to multi-touch by following one active pointer
 * id. Each event first updates that id, then turns it into an index that getEventX and getEventY
 * read, so the base class follows that finger.
 */
package com.selvivo.zhixue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
class PointerTouchHandler extends BaseTouchHandler {

    private int activePointerId = -1;

    private int activePointerIndex = 0;

    public PointerTouchHandler(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits so secondary-pointer actions match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the followed finger lifts, follow the other of the first two; e.g.
                    // index 0 going up moves to index 1. lastX and lastY jump there so the next
                    // move gives no sudden delta.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
        }
        // Computed before super runs so its reads use this event's index; with no active id,
        // pointer id 0 is looked up.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
        return super.onTouchEvent(event);
    }

    @Override
    float getEventX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }
}
