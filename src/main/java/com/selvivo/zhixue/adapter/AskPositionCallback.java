/*
 * Callback that receives the list position of a clicked ask item.
 */
package com.selvivo.zhixue.adapter;

public interface AskPositionCallback {
    void onPosition(int position);
}
