/*
 * Opens or closes the popup on each click. A hidden popup drops down under the clicked view with
 * no offset, and a showing one is dismissed.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.widget.PopupWindow;

class PopupToggleListener implements View.OnClickListener{
    final NewCourseSettingsActivity activity;
    final PopupWindow window;

    PopupToggleListener(NewCourseSettingsActivity newCourseSettingsActivity, PopupWindow popupWindow) {
        activity = newCourseSettingsActivity;
        window = popupWindow;
    }
    @Override
    public void onClick(View v) {
        if(window.isShowing()){
            window.dismiss();
        }else{
            window.showAsDropDown(v, 0, 0);
        }
    }
}
