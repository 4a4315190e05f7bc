/*
 * Touch listener that acts only while the activity's refreshing flag is true. It tracks the drag
 * from the down point, showing the input bar on a downward drag and hiding it on an upward one.
 * Every touch, whatever the flag, also hides the keyboard.
 */
package com.selvivo.zhixue.ui;

import android.view.MotionEvent;
import android.view.View;

import com.selvivo.zhixue.R;

class QuestionDetailTouchListener implements View.OnTouchListener {

    final QuestionDetailActivity activity;

    QuestionDetailTouchListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.refreshing) {
            activity.endPoint.x = event.getX();
            activity.endPoint.y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.startPoint.x = event.getX();
                    activity.startPoint.y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag counts only past 10 pixels. For example, a start y of 100 and an end
                    // y of 115 shows the bar, while an end y of 105 leaves it unchanged.
                    if (activity.endPoint.y - activity.startPoint.y > 10) {
                        //手指下移：显示输入栏
                        if (activity.findViewById(R.id.layout_input).getVisibility() == View.GONE) {
                            activity.findViewById(R.id.layout_input).setVisibility(View.VISIBLE);
                        }
                    } else if (activity.startPoint.y - activity.endPoint.y > 10) {
                        //手指上移：隐藏输入栏
                        if (activity.findViewById(R.id.layout_input).getVisibility() == View.VISIBLE) {
                            activity.findViewById(R.id.layout_input).setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
        activity.hideKeyboard();
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }
}
