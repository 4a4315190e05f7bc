/*
 * Shows a list of cities fetched from the server. onCreate injects the annotated views with xUtils
 * ViewUtils, wires the back button, and attaches a CityListAdapter created without data to a
 * vertically scrolling RecyclerView. Only then does it start the city query, whose callback
 * receives this activity.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CityListAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.newbean.CityBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class CityActivity extends NoBarBaseActivity {
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    CityListAdapter adapter;
    @ViewInject(R.id.top_left_button)
    RelativeLayout backLayout;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Starts as an empty list rather than null; the adapter is created with null, not with this
     * list.
     */
    ArrayList<CityBean> cities = new ArrayList<>();

    private void loadCities(){
        ApiManager.getInstance().getApi().queryIndexCity(new CityQueryCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // Must run after setContentView, otherwise the @ViewInject fields stay null and the
        // listener setup below fails.
        ViewUtils.inject(this);
        backLayout.setOnClickListener(new CityCloseClickListener(this));
        // The adapter is in place before the request starts, so the list already exists when the
        // callback answers.
        adapter = new CityListAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        loadCities();
    }

}
