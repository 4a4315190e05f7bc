/*
 * Shows the logged-in user's question-and-answer list, requesting ten items per page from one of
 * two API endpoints chosen by the teacher flag: the answer list for teachers, the ask list
 * otherwise. onCreate reads the user id from LoginManager, then onCreateView injects the views,
 * wires the item, pull-up and swipe-refresh listeners, attaches an empty adapter and requests page
 * 0. Every response goes to the single MyQnaCallback held in callback. setTeacher has to run
 * before onCreateView, because the adapter and the first request both read the flag there.
 */
package com.selvivo.zhixue.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.AskAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.MyRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;

public class MyQNAFragment extends Fragment {
    /**
     * Current page. loadData only writes it when called with 0; the request itself sends the flag
     * argument, not this field.
     */
    int page = 0;
    /**
     * Set true as each request starts.
     */
    boolean loading;
    boolean teacher;
    private int userId;
    private LoginInfo loginInfo; // 登录信息
    @ViewInject(R.id.srl_my_qna)
    SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.lv_container)
    private MyRefreshListView listView;
    AskAdapter adapter;
    ImageView emptyView;

    Callback<AskBeansInfo> callback = new MyQnaCallback(this);

    protected ArrayList<AskBean> askBeans;

    /**
     * 加载数据
     *
     * @param flag 要请求的页码,为 0 时重置 page
     */
    public void loadData(int flag) {
        loading = true;
        // Example: loadData(0) resets page to 0 and sends "0", while loadData(3) leaves page
        // untouched and sends "3".
        if (flag == 0) {
            page = flag;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("maxResults", "10");
        params.put("page", flag + "");
        // Both endpoints take the same parameters and report to the same callback object, so the
        // flag only changes which list the server returns.
        if (teacher) {
            ApiManager.getInstance().getApi().getMyAnswerList(params,
                    callback);
        } else {
            ApiManager.getInstance().getApi().getMyAskList(params,
                    callback);
        }
    }

    public void setTeacher(boolean isTeacher) {
        this.teacher = isTeacher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires a logged-in user: if getLoginInfo returned null, the getUser() call below would
        // throw before the fragment is created.
        loginInfo = LoginManager.getInstance().getLoginInfo();
        userId = loginInfo.getUser().getUserId();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_qna, null);
        // Fills the @ViewInject fields from the inflated view; refreshLayout and listView stay
        // null until this runs.
        ViewUtils.inject(this, view);

        refreshLayout.setColorSchemeResources(R.color.color_bg_blue);

        listView.setOnItemClickListener(new QnaItemClickListener(this));
        // 设置加载更多监听
        listView.setOnPullUpListener(new MyQnaLoadMoreListener(this));
        // 监听下拉刷新
        refreshLayout.setOnRefreshListener(new MyQnaRefreshListener(this));
        emptyView = ((ImageView) view.findViewById(R.id.iv_empty));
        emptyView.setImageResource(R.drawable.empty_question);

        // The adapter receives the teacher flag once, here, so calling setTeacher after the view
        // exists does not change the adapter.
        adapter = new AskAdapter(new ArrayList<AskBean>(), getActivity(),
                teacher);
        listView.setAdapter(adapter);
        // Initial load with 0, which also resets page.
        loadData(0);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the onResume call below so analytics can track the time spent on this
        // screen.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

}
