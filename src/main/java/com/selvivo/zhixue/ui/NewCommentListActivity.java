/*
 * Shows the logged-in user's parent evaluations as a header with rating bars and a count, above a
 * paged list of comments. onCreate requests the summary (getParentEvalInfo) and then the current
 * page of comments. Pull-to-refresh and pull-up are handed to listener classes that receive this
 * activity, and replies go to separate callback classes.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.ExpandableCommentAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.newbean.NewTeacherCommentDetailData;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.MyRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewCommentListActivity extends NoBarBaseActivity implements
		View.OnClickListener {

    @ViewInject(R.id.remark_refresh_layout)
	SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.back_layout)
	private RelativeLayout backLayout;

    @ViewInject(R.id.course_comment_list)
	MyRefreshListView commentList;

    @ViewInject(R.id.title_view)
	TextView titleView;

    @ViewInject(R.id.point_count)
	TextView countText;

    @ViewInject(R.id.teacher_point_teaching)
	RatingBar teachingRating;

    @ViewInject(R.id.teacher_point_attitude)
	RatingBar attitudeRating;

    @ViewInject(R.id.teacher_point_content)
	RatingBar contentRating;

    @ViewInject(R.id.teacher_rating_layout)
	LinearLayout ratingLayout;
	ExpandableCommentAdapter adapter;
	/**
	 * Page index sent with each comment request, starting at 0. Each request asks for at most 10
	 * items.
	 */
	int page = 0;
	ArrayList<NewTeacherCommentDetailData> comments = new ArrayList<>();

	/**
	 * The header gets its own inject call because its views are not part of the content view
	 * injected in onCreate. The adapter is built on the shared comments list.
	 */
	private void initViews() {
		backLayout.setOnClickListener(this);
		refreshLayout.setColorSchemeResources(R.color.blue_light,
				R.color.blue_2196f3);
		refreshLayout.setOnRefreshListener(new CommentListRefreshListener(
				this));
		View header = LayoutInflater.from(this).inflate(
				R.layout.view_comment_list_header, null);
        ViewUtils.inject(this, header);
		commentList.addHeaderView(header);
		adapter = new ExpandableCommentAdapter(comments, this);
		commentList.setAdapter(adapter);
		commentList
				.setOnPullUpListener(new CommentListLoadMoreListener(this));
	}

	/**
	 * Turns on the refresh spinner and requests the current page. It needs login info to be
	 * present, because getLoginInfo() is dereferenced directly.
	 */
	final void loadComments() {
		refreshLayout.setRefreshing(true);
		Map<String, String> params = new HashMap<>();
		params.put(
				"userId",
				""
						+ LoginManager.getInstance().getLoginInfo().getUser()
								.getUserId());
		params.put("page", "" + page);
		params.put("maxResults", "10");
		ApiManager.getInstance().getApi()
				.getParentEvalList(params, new TeacherCommentsCallback(this));
	}

	private void loadSummary() {
		refreshLayout.setRefreshing(true);
		ApiManager
				.getInstance()
				.getApi()
				.getParentEvalInfo(""
						+ LoginManager.getInstance().getLoginInfo().getUser()
								.getUserId(), new TeacherTagsCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			onBackPressed();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_comment_list);
        ViewUtils.inject(this);
		initViews();
		loadSummary();
		loadComments();
	}
}
