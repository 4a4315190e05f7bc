/*
 * Callbacks for drag deltas, pinch scaling around a focus point, and flings with a start point and
 * velocity.
 */
package com.selvivo.zhixue.view;

public interface GestureListener {

    void onDrag(float dx, float dy);

    void onScale(float focusX, float focusY, float scale);

    void onFling(float startX, float startY, float velocityX, float velocityY);
}
