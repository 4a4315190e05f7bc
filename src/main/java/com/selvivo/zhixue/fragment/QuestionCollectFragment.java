/*
 * Shows the logged-in user's collected questions in a list with pull-down refresh and pull-up
 * paging. onCreateView wires the list and refresh listeners and requests page 0. Results and
 * deletions go through callbacks that each hold this fragment. The fragment registers with
 * EventBus in onCreate and unregisters in onDetach. Between those calls, events tagged
 * "cancelcollect" remove the matching question from asks, the list shared with the adapter.
 * cancelCollect sends the server request that removes one collected question, and its callback
 * also receives the list position.
 */
package com.selvivo.zhixue.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.AskListAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.MyRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/***
 * 收藏问题页面
 */
public class QuestionCollectFragment extends Fragment {

    @ViewInject(R.id.list)
    private MyRefreshListView listView;

    @ViewInject(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    AskListAdapter askAdapter;

    ArrayList<AskBean> asks = new ArrayList<AskBean>();

    boolean loading;

    @ViewInject(R.id.emptyView)
    TextView emptyView;


    int page = 0;

    /**
     * Stays 0 when no user is logged in; that value is then sent in every request.
     */
    private int userId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.activity_list, null);
        ViewUtils.inject(this, layout);

        swipeRefresh.setColorSchemeResources(R.color.text_default);

        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            userId = loginInfo.getUser().getUserId();
        }


        listView.setOnPullUpListener(new QuestionCollectLoadMoreListener(this));

        askAdapter = new AskListAdapter(asks, getActivity());
        listView.setAdapter(askAdapter);
        listView.setEmptyView(emptyView);

        swipeRefresh.setOnRefreshListener(new QuestionCollectRefreshListener(this));

        listView.setOnItemClickListener(new QuestionCollectItemClickListener(this));
        // The adapter's delete action opens a confirm dialog that holds this fragment.
        askAdapter.setListener(new DeleteConfirmDialog(this));


        loadData(0);

        return layout;
    }

    /***
     * 加载数据
     *
     * @param i 页码
     */
    final void loadData(int i) {
        // The flag is set here but not cleared in this class; the callback is the only other
        // holder of this fragment on this path.
        loading = true;
        // Only page 0 resets the page field. For a later page, the field is left as it is and the
        // request uses i directly.
        if (i == 0) {
            page = i;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", "" + userId);
        map.put("maxResults", "10");
        map.put("page", "" + i);
        ApiManager.getInstance().getApi().queryAskCollect(map, new CollectListCallback(this));

    }

    /***
     * 发送请求获取取消收藏的结果
     *
     * @param index 列表位置
     */
    final void cancelCollect(int index) {

        Map<String, String> map = new HashMap<String, String>();

        map.put("userId", "" + userId);
        // index must be a valid position in asks at call time. The callback receives the same
        // index.
        map.put("refObjId", "" + asks.get(index).getAId());
        map.put("refObjType", "ask");

        ApiManager.getInstance().getApi().removeCollect(map, new CancelCollectCallback(this, index));
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onCreate so that EventBus stops delivering events to a
        // detached fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /***
     * 取消收藏后更新列表
     *
     * @param refId 被取消收藏的问题ID
     */
    @Subscriber(tag = "cancelcollect")
    private void updateData(String refId) {
        // Matches by the question ID in string form and removes only the first match. The adapter
        // is refreshed even when no item matched.
        for (int i = 0; i < asks.size(); i++) {
            if (refId.equals("" + asks.get(i).getAId())) {
                asks.remove(i);
                break;
            }
        }
        askAdapter.updateData(asks);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume below so the analytics session covers the time this fragment is in
        // the foreground.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

}
