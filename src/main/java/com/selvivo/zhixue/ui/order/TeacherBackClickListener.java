/*
 * Treats a click on its view as a back press on NewOrderTeacherActivity, so the activity's normal
 * back handling runs.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

class TeacherBackClickListener implements View.OnClickListener {
	final NewOrderTeacherActivity activity;
	
	TeacherBackClickListener(NewOrderTeacherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
