/*
 * One tab of the question library: a list of questions for one module that refreshes on swipe and
 * loads more on pull-up, optionally narrowed by course and grade. loadPage builds the request
 * parameters and hands the response to QuestionItemCallback. The refresh, load-more and item-click
 * listeners take this fragment and drive it, sharing its loading flag and page counter. setModule
 * must be called before the view is created, because loadPage sends nothing while the module is
 * empty.
 */
package com.selvivo.zhixue.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.AskSimpleListAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.view.MyRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionItemFragment extends Fragment {

    MyRefreshListView listView;
    ImageView emptyImage;
    /** 是否正在加载 */
    boolean loading;
    /** 加载多少页 */
    int page = 0;

    protected ArrayList<AskBean> askItems;

    /**
     * Module sent with every request; QuestionFragment sets it to "1", "2" or "3".
     */
    private String module;
    /** 年级id */
    private String gradeValue;
    /** 课程id */
    private String courseValue;

    SwipeRefreshLayout refreshLayout;
    AskSimpleListAdapter adapter;

    private void initViews(View view, final LayoutInflater inflater) {

        listView = (MyRefreshListView) view.findViewById(R.id.listView);
        emptyImage = (ImageView) view.findViewById(R.id.emptyImage);
        refreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color);
        refreshLayout
                .setOnRefreshListener(new QuestionItemRefreshListener(this));

        // The adapter starts with an empty list; rows arrive only through the request callback.
        adapter = new AskSimpleListAdapter(new ArrayList<AskBean>(),
                getActivity());

        listView.setOnPullUpListener(new QuestionItemLoadMoreListener(this));

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new QuestionItemClickListener(this));
    }

    /**
     * 查询问题 RequestParams：module,courseValue,gradeValue,page,maxResults
     * 
     * @param page
     */
    public void loadPage(int page) {
        // Only page 0 resets the counter. For other pages the field is left alone, and the
        // requested number goes to the callback instead.
        if (page == 0) {
            this.page = page;
        }
        Map<String, String> params = new HashMap<String, String>();

        // Without a module no request is made and loading stays as it was.
        if (module == null || "".equals(module)) {
            return;
        }
        params.put("module", module);
        // Course and grade are sent only as a pair. For example, courseValue "5" with gradeValue
        // "" sends just module, maxResults and page, so the list is unfiltered.
        if (courseValue != null && gradeValue != null && !"".equals(courseValue)
                && !"".equals(gradeValue)) {
            params.put("courseValue", courseValue);
            params.put("gradeValue", gradeValue);
        }
        // Ten results per page, with page passed through exactly as given, starting at 0.
        params.put("maxResults", "10");
        params.put("page", Integer.toString(page));
        // Marks a request as in flight for the helpers that share this field; nothing in this
        // class clears it.
        loading = true;
        ApiManager.getInstance().getApi()
                .getAskList(params, new QuestionItemCallback(this, page));
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * Only stores the values; the list changes on the next loadPage call.
     */
    public void setFilter(String courseValue, String gradeValue) {
        this.courseValue = courseValue;
        this.gradeValue = gradeValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_item, null);
        initViews(view, inflater);

        // Each time the view is created, page 0 is fetched again.
        loadPage(0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(getActivity());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

}
