/*
 * Hides the soft keyboard whenever the attached view is touched, using the title input's window
 * token. It returns false so the touch still reaches the view's normal handling.
 */
package com.selvivo.zhixue.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideSoftInputListener implements View.OnTouchListener{
    final AskQuestionActivity activity;
    HideSoftInputListener(AskQuestionActivity askQuestionActivity) {
        activity = askQuestionActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is made only while an input method is active.
        if(manager.isActive()){
            manager.hideSoftInputFromWindow(activity.titleInput.getApplicationWindowToken(), 0);
        }
        return false;
    }
}
