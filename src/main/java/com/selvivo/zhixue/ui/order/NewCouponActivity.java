/*
 * Shows the logged-in user's coupons in a vertical list. onCreate injects the views, links the
 * back button to finish, and builds a CouponAdapter over the shared coupons list with the fromMine
 * extra from the intent. It then requests the coupon list for the user, with the useState filter
 * set to "0". The reply is passed to a NewCouponCallback that holds this activity, which can fill
 * the coupons list the adapter reads.
 */
package com.selvivo.zhixue.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CouponAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.Coupon;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class NewCouponActivity extends NoBarBaseActivity implements View
        .OnClickListener{

    @ViewInject(R.id.title_text)
    TextView titleText;

    @ViewInject(R.id.list_view)
    RecyclerView recyclerView;
    @ViewInject(R.id.back_layout)
    RelativeLayout backLayout;

    private LoginInfo loginInfo;

    /**
     * The adapter is built over this same list object, so items added to it can be shown after the
     * adapter is notified.
     */
    ArrayList<Coupon> coupons = new ArrayList<Coupon>();

    CouponAdapter couponAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // The injection has to run after setContentView, because the fields are looked up in the
        // inflated layout; before it they are null.
        ViewUtils.inject(this);
        loginInfo = LoginManager.getInstance().getLoginInfo();
        backLayout.setOnClickListener(this);
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // If the intent has no fromMine extra, false is used.
        boolean fromMine = getIntent().getBooleanExtra("fromMine",
                false);
        couponAdapter = new CouponAdapter(this, coupons, fromMine);
        recyclerView.setAdapter(couponAdapter);
        loadCoupons();
    }

    private void loadCoupons() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A login info with a user must already exist, because the user id is read without a null
        // check.
        params.put("userId", Integer.toString(loginInfo.getUser().getUserId()));
        params.put("useState", "0");
        ApiManager.getInstance().getApi().getCouponList(params, new
                NewCouponCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }
}
