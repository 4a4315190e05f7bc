/*
 * Lets the user pick a subject from a two-level list and then opens the tutor list for it.
 * loadCourses passes the request's result to CourseListCallback2. setupLists needs courseData
 * filled first, and it wires the parent list to the shared childCourses list through the child
 * adapter.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CourseAdapter;
import com.selvivo.zhixue.adapter.CourseChildAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.CourseChildBean;
import com.selvivo.zhixue.bean.CourseDataBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 科目选择页面
 * 
 * 
 */

public class NewSubjectsActivity extends NoBarBaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.course_list)
	ListView subjectList;

	@ViewInject(R.id.course_list_child)
	ListView childList;

	@ViewInject(R.id.rl_back)
	RelativeLayout backLayout;

	ArrayList<CourseDataBean> courseData;
	ArrayList<CourseChildBean> childCourses = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_tree);

		ViewUtils.inject(this);

		backLayout.setOnClickListener(this);

		loadCourses();
	}

	/**
	 * Builds both adapters. A parent tap goes to SubjectItemClickListener with the child adapter,
	 * so the child list can refresh from the shared childCourses list.
	 */
	final void setupLists() {

		CourseAdapter adapter = new CourseAdapter(courseData, this);
		subjectList.setAdapter(adapter);

		// 设置孩子课程
		CourseChildAdapter childAdapter = new CourseChildAdapter(childCourses,
				this);
		childList.setAdapter(childAdapter);

		subjectList.setOnItemClickListener(new SubjectItemClickListener(this,
				childAdapter));

		childList.setOnItemClickListener(new ChildSubjectClickListener(this));
	}

	/**
	 * Opens NewTutorListActivity with the chosen course id and a school name under the extras
	 * "courId" and "schoolName".
	 */
	final void openTutorList(int courId, String schoolName) {
		Intent next = new Intent(NewSubjectsActivity.this,
				NewTutorListActivity.class);
		next.putExtra("courId", courId);
		next.putExtra("schoolName", schoolName);
		startActivity(next);
	}

	private void loadCourses() {
		ApiManager.getInstance().getApi().getCourseList(new CourseListCallback2(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

}
