package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

/**
 * Action shown on an accepted answer given by a teacher: opens that teacher's detail page, where
 * the asker can book lessons.
 */
class TeacherActionListener implements View.OnClickListener {

	final AskAdapter2 adapter;
	final AskBean bean;

	TeacherActionListener(AskAdapter2 adapter, AskBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, NewTeacherDetailActivity.class);
		intent.putExtra("teacherUserId", bean.getRefUserId());
		adapter.context.startActivity(intent);
	}
}
