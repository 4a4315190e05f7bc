/*
 * Adds pinch detection on top of the pointer-tracking drag logic: each event goes to a
 * ScaleGestureDetector first and then to PointerTouchHandler, and isScaling reports whether the
 * detector is mid-gesture.
 */
package com.selvivo.zhixue.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
class ScaleTouchHandler extends PointerTouchHandler {

    /**
     * Field initializers run before the constructor body, so this listener exists when the
     * detector is built.
     */
    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleDetectorListener(this);

    private final ScaleGestureDetector scaleDetector;

    public ScaleTouchHandler(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
