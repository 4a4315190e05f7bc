package com.selvivo.zhixue.view;

import android.view.ScaleGestureDetector;

/**
 * Forwards pinch steps from the platform detector to the handler's gesture listener. A step whose
 * factor is not a finite number is dropped.
 */
class ScaleDetectorListener implements ScaleGestureDetector.OnScaleGestureListener {

    final ScaleTouchHandler handler;

    ScaleDetectorListener(ScaleTouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        handler.listener.onScale(detector.getFocusX(), detector.getFocusY(), scaleFactor);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
