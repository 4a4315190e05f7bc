/*
 * Turns a single-pointer touch stream into drag and fling callbacks on the listener. A down resets
 * state and starts a VelocityTracker; moves are ignored until the finger passes touchSlop, after
 * which each move reports its delta; an up reports a fling when the tracked speed reaches
 * minFlingVelocity. Subclasses override getEventX and getEventY to choose the followed pointer and
 * may reset lastX and lastY.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class BaseTouchHandler extends TouchHandler {

    final float minFlingVelocity;

    final float touchSlop;

    private VelocityTracker velocityTracker;

    private boolean dragging;

    /**
     * Position of the last reported drag; each drag delta is measured from here.
     */
    float lastX, lastY;

    public BaseTouchHandler(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                lastX = getEventX(event);
                lastY = getEventY(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = getEventX(event);
                float y = getEventY(event);
                float dx = x - lastX;
                float dy = y - lastY;
                if (!dragging) {
                    // Until slop is passed, lastX and lastY stay at the down point, so the first
                    // drag delta includes the whole slop distance; e.g. dx 3, dy 4 gives 5 px,
                    // which is still below a slop of 8.
                    dragging = FloatMath.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && velocityTracker != null) {
                    lastX = getEventX(event);
                    lastY = getEventY(event);
                    velocityTracker.addMovement(event);
                    // Units of 1000 give velocities in pixels per second, the same scale as
                    // minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // Velocities are passed negated, pointing opposite to the finger's motion.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture's events coming.
        return true;
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }
}
