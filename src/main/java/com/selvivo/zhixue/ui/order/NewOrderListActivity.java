/*
 * Shows the logged-in user's course orders as a list, with pull-to-refresh and scroll listeners
 * set up around a RecyclerView. The role comes from the "isTeacher" intent extra. Each time the
 * screen resumes, the paging state is reset and loadOrders sends a fresh request whose result goes
 * to an OrderListCallback built with this activity. The orders list, page and loading fields are
 * package-visible, so the listener and callback classes in this package can reach them.
 */
package com.selvivo.zhixue.ui.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.OrderAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.newbean.NewOrderListData;
import com.selvivo.zhixue.helper.LoginManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class NewOrderListActivity extends NoBarBaseActivity implements View.OnClickListener {
    @ViewInject(R.id.layout_back)
    RelativeLayout backLayout;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @ViewInject(R.id.text_empty)
    TextView emptyText;

    OrderAdapter adapter;

    private boolean isTeacher = false;
    /**
     * Zero-based page number sent as the "page" parameter; onResume sets it back to 0 before each
     * reload.
     */
    int page = 0;

    /**
     * Set true when a request starts; loadOrders itself never sets it back to false.
     */
    boolean loading;
    /**
     * Handed to the adapter once in initViews, so it must be changed in place (clear and add),
     * never replaced, or the adapter keeps showing the old list.
     */
    ArrayList<NewOrderListData> orders = new ArrayList<>();

    private void initViews() {
        backLayout.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh.setColorSchemeResources(R.color.theme_normal_color,R.color.refresh_color_s);
        swipeRefresh.setOnRefreshListener(new OrderListRefreshListener(this));
        recyclerView.addOnScrollListener(new OrderListScrollListener(this,layoutManager));
        adapter = new OrderAdapter(orders,this,isTeacher);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks for one page of 10 orders at the current page, e.g. a teacher's first load sends
     * isTeacher=1, maxResults=10, page=0 plus the user id from LoginManager. The spinner and
     * loading flag are turned on first.
     */
    final void loadOrders(){
        swipeRefresh.setRefreshing(true);
        loading = true;
        HashMap<String,String> params = new HashMap<>();
        params.put("userId",""+ LoginManager.getInstance().getLoginInfo().getUser().getUserId());
        // 1 for teachers, 2 otherwise
        if(isTeacher){
            params.put("isTeacher","1");
        }else{
            params.put("isTeacher","2");
        }
        params.put("maxResults","10");
        params.put("page",""+page);

        ApiManager.getInstance().getApi().getCourseOrderList(params,new OrderListCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ViewUtils.inject(this);
        // Must be read before initViews, because the adapter gets the isTeacher value when it is
        // constructed there.
        isTeacher = getIntent().getBooleanExtra("isTeacher",false);
        initViews();
    }

    @Override
    protected void onResume() {
        // Resetting before loadOrders makes every return to this screen reload from the first page
        // instead of appending to the old rows.
        page = 0;
        orders.clear();
        adapter.notifyDataSetChanged();
        loadOrders();
        super.onResume();
    }
}
