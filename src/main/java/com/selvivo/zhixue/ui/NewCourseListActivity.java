/*
 * Lists the logged-in teacher's courses in a RecyclerView and opens NewCourseSettingsActivity,
 * with request code 22, to add a course. The course request goes to CourseListCallback. The add
 * button opens settings only while courses is non-null and holds fewer than three entries.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.newbean.NewCourseListData;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class NewCourseListActivity extends NoBarBaseActivity implements
		View.OnClickListener {

    @ViewInject(R.id.back_layout)
	RelativeLayout backLayout;

    @ViewInject(R.id.title_view)
	TextView titleView;

    @ViewInject(R.id.add_course_button)
	TextView addCourseButton;

    @ViewInject(R.id.course_list)
	RecyclerView courseList;
	ArrayList<NewCourseListData> courses;

	private void loadCourses() {
		ApiManager
				.getInstance()
				.getApi()
				.getTeacherCourseList(
						""
								+ LoginManager.getInstance().getLoginInfo()
										.getUser().getUserId(),
						new CourseListCallback(this));
	}

	private void initViews() {
		backLayout.setOnClickListener(this);
		addCourseButton.setOnClickListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		courseList.setLayoutManager(manager);
	}

	private void openCourseSettings() {
		Intent intent = new Intent(this, NewCourseSettingsActivity.class);
		startActivityForResult(intent, 22);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 22:
			loadCourses();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			onBackPressed();
			break;
		case R.id.add_course_button:
			// When courses is null, the limit message is shown as well, for example with 3 courses
			// or with none loaded.
			if (courses != null && courses.size() < 3) {
				openCourseSettings();
			} else {
				ToastUtil.show("☀☀ 您最多只能添加三门课程 ☀☀");
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_list);
        ViewUtils.inject(this);
		initViews();
		loadCourses();
	}
}
