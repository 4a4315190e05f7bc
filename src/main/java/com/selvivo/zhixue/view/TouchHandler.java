/*
 * Base for touch-to-gesture translators; create picks by SDK level: below 5 BaseTouchHandler,
 * below 8 PointerTouchHandler, otherwise ScaleTouchHandler, e.g. SDK 7 gets PointerTouchHandler.
 */
package com.selvivo.zhixue.view;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class TouchHandler {

    GestureListener listener;

    public abstract boolean onTouchEvent(MotionEvent event);

    public abstract boolean isScaling();

    public static TouchHandler create(Context context, GestureListener listener) {
        TouchHandler handler;
        if (Build.VERSION.SDK_INT < 5) {
            handler = new BaseTouchHandler(context);
        } else if (Build.VERSION.SDK_INT < 8) {
            handler = new PointerTouchHandler(context);
        } else {
            handler = new ScaleTouchHandler(context);
        }
        // Assigned after construction through the package-private field, so no constructor can use
        // it.
        handler.listener = listener;
        return handler;
    }

}
