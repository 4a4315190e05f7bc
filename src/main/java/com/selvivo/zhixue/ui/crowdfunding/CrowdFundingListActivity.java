/*
 * Shows the paged list of crowdfunding projects in a RecyclerView with pull-to-refresh. onCreate
 * wires helper listeners that each hold this activity and use its package-private page, loading,
 * items and adapter fields. loadData asks ApiManager for a page of 10 at the current page number
 * and hands the result to CrowdFundingListCallback.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.crowdfunding.CrowdFundingListAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingListItem;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * the list activity of the crowd funding projects
 */
public class CrowdFundingListActivity extends NoBarBaseActivity {

    @ViewInject(R.id.tv_cf_empty_view)
    TextView emptyView;

    @ViewInject(R.id.srl_cf_refresh)
    SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.rv_cf_list)
    RecyclerView recyclerView;

    @ViewInject(R.id.rl_crowd_funding_list_back)
    RelativeLayout backLayout;

    /**
     * Zero-based page index sent to the server as text; it starts at 0 by default initialization.
     */
    int page;
    boolean loading = false;
    List<CrowdFundingListItem> items;
    CrowdFundingListAdapter adapter;
    /**
     * The spinner and loading are set before the asynchronous call, so scroll or refresh events
     * during the request see the flag. Both numbers go as strings, e.g. page 2 sends "2" and "10".
     */
    final void loadData(){
        refreshLayout.setRefreshing(true);
        loading = true;
        ApiManager.getInstance().getApi().getProjectList(page+"","10",new CrowdFundingListCallback(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowd_funding_list);
        ViewUtils.inject(this);
        backLayout.setOnClickListener(new ListBackClickListener(this));
        refreshLayout.setOnRefreshListener(new CrowdFundingListRefreshListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // items is created before the adapter that is given it, and the first request is sent only
        // after the RecyclerView has its layout manager, adapter, decoration and scroll listener.
        items = new ArrayList<>();
        adapter = new CrowdFundingListAdapter(items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CrowdFundingListItemDecoration(this,this));
        recyclerView.addOnScrollListener(new CrowdFundingListScrollListener(this,layoutManager));
        loadData();
    }
}
