/*
 * Touch listener that, while the activity's pending flag is set, shows or hides the answer bar
 * according to vertical drag direction, and hides the keyboard on every touch whether pending or
 * not.
 */
package com.selvivo.zhixue.ui;

import android.view.MotionEvent;
import android.view.View;

import com.selvivo.zhixue.R;

class MyQuestionDetailTouchListener implements View.OnTouchListener {
    final MyQuestionDetailActivity activity;

    MyQuestionDetailTouchListener(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent e) {
        if (activity.pending) {
            activity.lastPoint.x = e.getX();
            activity.lastPoint.y = e.getY();
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    // Moves are measured from the ACTION_DOWN point. Dragging down by more than 10
                    // px (y from 100 to 115) shows the bar, and dragging up by more than 10 px
                    // hides it. Moves within 10 px change nothing.
                    if (activity.lastPoint.y - activity.downPoint.y > 10) {
                        if (activity.findViewById(R.id.answer_layout_bar).getVisibility() == View.GONE)
                            activity.findViewById(R.id.answer_layout_bar).setVisibility(View.VISIBLE);
                    } else if (activity.downPoint.y - activity.lastPoint.y > 10) {
                        if (activity.findViewById(R.id.answer_layout_bar).getVisibility() == View.VISIBLE)
                            activity.findViewById(R.id.answer_layout_bar).setVisibility(View.GONE);
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    activity.downPoint.x = e.getX();
                    activity.downPoint.y = e.getY();
                    break;
                }
                default:
                    break;
            }
        }
        activity.hideKeyboard();
        // Returning false leaves the event unconsumed, so the touched view's own handling still
        // runs.
        return false;
    }
}
