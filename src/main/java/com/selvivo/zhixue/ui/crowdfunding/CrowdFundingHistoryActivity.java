/*
 * Paged list of the user's crowdfunding orders with pull-to-refresh. loadHistory shows the
 * spinner, sets loading and requests ten orders of the current page for a user id, passing this
 * activity to HistoryCallback. The refresh and scroll listeners receive the user id captured in
 * onCreate. The two EventBus subscribers re-read the id, clear the list, reset page to 0 and load
 * from the start.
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
import com.selvivo.zhixue.adapter.crowdfunding.CrowdFundingHistoryAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingHistoryItem;
import com.selvivo.zhixue.helper.UserDataManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CrowdFundingHistoryActivity extends NoBarBaseActivity {

    @ViewInject(R.id.order_history_swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.history_list)
    RecyclerView historyList;
    @ViewInject(R.id.empty_history_text)
    TextView emptyText;
    @ViewInject(R.id.title_layout_back)
    RelativeLayout backButton;

    List<CrowdFundingHistoryItem> histories;

    CrowdFundingHistoryAdapter historyAdapter;

    /**
     * Paging state, starting at page 0, reachable by the helper objects that are built with this
     * activity.
     */
    int page = 0;
    boolean loading = false;
    boolean loadFinished = false;

    final void loadHistory(String userId) {
        refreshLayout.setRefreshing(true);
        loading = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        params.put("maxResults", "10");
        params.put("map['userId']", userId);
        ApiManager.getInstance().getApi().queryProjectOrders(params, new HistoryCallback(this));
    }

    @Subscriber(tag = "refreshCrowdFundingHistory")
    private void refreshData(String code) {
        // The adapter was given this same list, so clearing and notifying first removes stale rows
        // while page 0 reloads.
        histories.clear();
        historyAdapter.notifyDataSetChanged();
        page = 0;
        loadHistory(UserDataManager.getInstance().getUserInfo().getUserId() + "");
    }

    /**
     * A WeChat payment success reloads the list from page 0 exactly as refreshData does.
     */
    @Subscriber(tag = "WXPaySuccess")
    private void wXPaySuccess(String code) {
        histories.clear();
        historyAdapter.notifyDataSetChanged();
        page = 0;
        loadHistory(UserDataManager.getInstance().getUserInfo().getUserId() + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views are injected; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Read once and captured by the refresh and scroll listeners, while the event handlers
        // re-read the id each time.
        final int userId = UserDataManager.getInstance().getUserInfo().getUserId();
        setContentView(R.layout.activity_project_history);
        ViewUtils.inject(this);
        backButton.setOnClickListener(new HistoryBackClickListener(this));
        refreshLayout.setOnRefreshListener(new HistoryRefreshListener(this, userId));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // histories must exist before the adapter is built, because the adapter is given this
        // list.
        histories = new ArrayList<>();
        historyAdapter = new CrowdFundingHistoryAdapter(histories, this);
        historyList.setLayoutManager(linearLayoutManager);
        historyList.setAdapter(historyAdapter);
        historyList.addItemDecoration(new ItemSpacingDecoration(this, this));
        historyList.addOnScrollListener(new HistoryScrollListener(this,linearLayoutManager, userId));
        loadHistory(userId + "");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
