/*
 * Shows a RecyclerView of schools for the city stored in AppPrefs, falling back to city id "1"
 * when none is saved. loadSchools marks a load as running and requests page pageNum with a count
 * of 999. SchoolListCallback handles the response and SchoolsScrollListener handles scrolling;
 * they share the loading, pageNum, hasMore and schools fields with this class.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.SchoolAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.SchoolItem;
import com.selvivo.zhixue.helper.AppPrefs;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学校列表页面
 * 
 * 
 */

public class NewSchoolsActivity extends NoBarBaseActivity implements
		View.OnClickListener {

	@ViewInject(R.id.rl_back)
	private RelativeLayout backLayout;

	@ViewInject(R.id.rv_schools)
	RecyclerView schoolList;
	SchoolAdapter schoolAdapter;

	@ViewInject(R.id.tv_title)
	TextView titleText;

	/**
	 * Set to true at the start of each request; the callback and scroll listener share it with
	 * this class.
	 */
	boolean loading;
	int pageNum = 1;
	/**
	 * The list is handed to SchoolAdapter, which holds this same instance.
	 */
	List<SchoolItem> schools = new ArrayList<SchoolItem>();

	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_item_list);
		ViewUtils.inject(this);
		backLayout.setOnClickListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		schoolList.setLayoutManager(manager);
		schoolAdapter = new SchoolAdapter(this, schools);
		schoolList.setAdapter(schoolAdapter);
		loadSchools();
		// The scroll listener is attached after the first request and uses the same layout manager
		// as the list.
		schoolList.addOnScrollListener(new SchoolsScrollListener(this, manager));
	}

	final void loadSchools() {
		// The flag is set before the request goes out.
		loading = true;
		HashMap<String, String> map = new HashMap<String, String>();

		if (TextUtils.isEmpty(AppPrefs.getCityId(this)))
			map.put("cityId", "1");
		else
			map.put("cityId", AppPrefs.getCityId(this));

		map.put("pageNum", Integer.toString(pageNum));
		map.put("countNum", "999");
		ApiManager.getInstance().getApi().getSchoolList(map, new SchoolListCallback(this));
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
