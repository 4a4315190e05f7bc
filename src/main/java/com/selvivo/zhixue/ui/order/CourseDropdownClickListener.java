/*
 * Toggles subjectPopup: a click hides it if shown, or else shows it under the clicked view raised
 * 5 dp. It is then made focusable and update() is called, so the change applies to the open popup
 * before the list asks for focus.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;
import android.widget.ListView;

import com.selvivo.zhixue.helper.DensityUtil;

class CourseDropdownClickListener implements View.OnClickListener {
	final NewSubmitOrderActivity activity;
	final ListView listView;
	
	CourseDropdownClickListener(NewSubmitOrderActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.subjectPopup.isShowing()) {
			activity.subjectPopup.dismiss();
		} else {
			activity.subjectPopup.showAsDropDown(v, 0, -DensityUtil.dpToPx(activity, 5.0F));
			activity.subjectPopup.setFocusable(true);
			activity.subjectPopup.update();
			listView.requestFocus();
		}
	}
}
