/*
 * Click handler that sends a fixed item position, captured when the listener is built, to the
 * owning adapter's position callback.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

class AskPositionClickListener implements View.OnClickListener {

    final AskListAdapter owner;
    final int position;

    AskPositionClickListener(AskListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onPosition(position);
    }
}
