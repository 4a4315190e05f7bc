/*
 * Shows the teachers the logged-in user has collected, in a paged RecyclerView. Ten items are
 * requested per page and added to one shared items list that the adapter displays. loadData turns
 * on the refresh spinner, marks loading and requests the current page; TutorCollectionCallback
 * handles the response, and TutorCollectionScrollListener, given the layout manager, watches
 * scrolling. A swipe refresh and the "updateCollectionList" event both reset to page 0, clear the
 * list and reload. The EventBus registration is made in onCreate and removed in onDetach.
 */
package com.selvivo.zhixue.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.TeacherRankAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.PaihangDataBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewTutorCollectionFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    @ViewInject(R.id.srl_container)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.rv_container)
    RecyclerView recyclerView;

    @ViewInject(R.id.tv_empty)
    TextView emptyText;

    TeacherRankAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing it and calling notifyDataSetChanged
     * empties the display.
     */
    ArrayList<PaihangDataBean> items = new ArrayList<>();
    /**
     * Set true by loadData; onRefresh ignores pulls while it is true.
     */
    boolean loading = false;
    /**
     * Sent unchanged as the "page" parameter; set to 0 on every reset.
     */
    int page = 0;
    private LoginInfo loginInfo; // 登录信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be non-null before loadData runs, because loadData reads the user id from it.
        loginInfo = LoginManager.getInstance().getLoginInfo();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutor_collection, null);
        ViewUtils.inject(this, view);

        refreshLayout.setOnRefreshListener(this);
        adapter = new TeacherRankAdapter(items, getActivity(), getActivity());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The scroll listener gets the layout manager so it can read the positions of visible
        // items.
        recyclerView.addOnScrollListener(new TutorCollectionScrollListener(this, layoutManager));

        loadData();
        return view;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    final void loadData() {
        // The spinner is shown for both the first load and refreshes.
        refreshLayout.setRefreshing(true);
        loading = true;

        Map<String, String> params = new HashMap<>();
        params.put("maxResults", "10");
        params.put("page", "" + page);
        params.put("userId", loginInfo.getUser().getUserId() + "");
        ApiManager.getInstance().getApi().getCollectTeacher(params, new TutorCollectionCallback(this));
    }

    @Override
    public void onRefresh() {
        // Prevents a second request from starting while one is marked as in progress.
        if (!loading) {
            page = 0;
            // Clears the list and notifies the adapter before the request, so old rows disappear
            // at once.
            items.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    @Subscriber(tag = "updateCollectionList")
    private void updateData(String obj) {
        page = 0;
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume for analytics page timing.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }
}
