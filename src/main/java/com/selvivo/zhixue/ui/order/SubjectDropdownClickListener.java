/*
 * Toggles gradePopup under the clicked view, raised 5 dp, but only once priceData is loaded; until
 * then a toast asks the user to pick a subject first. Opening makes the popup focusable and calls
 * update() so the open popup takes the change before the list requests focus.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;
import android.widget.ListView;

import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.view.ToastUtil;

class SubjectDropdownClickListener implements View.OnClickListener {
	final NewSubmitOrderActivity activity;
	final ListView listView;
	
	SubjectDropdownClickListener(NewSubmitOrderActivity activity, ListView listView) {
		this.activity = activity;
		this.listView = listView;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.priceData == null) {
			ToastUtil.show("亲，请先选择科目~");
		} else {
			if (activity.gradePopup.isShowing()) {
				activity.gradePopup.dismiss();
			} else {
				activity.gradePopup.showAsDropDown(v, 0, -DensityUtil.dpToPx(activity, 5.0F));
				activity.gradePopup.setFocusable(true);
				activity.gradePopup.update();
				listView.requestFocus();
			}
		}
	}
}
