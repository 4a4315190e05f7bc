/*
 * Shows one course order in detail: it requests the order by the "orderid" and "ordermethod"
 * extras and fills the views through bindOrder. bindOrder sets the header, prices, an optional
 * allowance row, a status label picked from several order flags, and a schedule grouped by date.
 * onCreate saves the status label's default background and colors before any binding, and
 * bindOrder restores them before applying state styling. onNewIntent swaps in new extras and
 * reloads, so the same instance can show another order. A result for request 1001 with RESULT_OK
 * restyles the label as completed.
 */
package com.selvivo.zhixue.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.Order;
import com.selvivo.zhixue.bean.OrderBeanItem;
import com.selvivo.zhixue.bean.OrderListItemBean;
import com.selvivo.zhixue.helper.SchemeTable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class NewOrderTeacherActivity extends NoBarBaseActivity{
    @ViewInject(R.id.order_avatar)
    SimpleDraweeView avatar;
    @ViewInject(R.id.order_user_name)
    TextView nameText;
    @ViewInject(R.id.order_user_mobile)
    TextView mobileText;
    @ViewInject(R.id.layout_back)
    RelativeLayout backLayout;
    @ViewInject(R.id.order_teacher_address)
    TextView addressText;
    @ViewInject(R.id.textScheduleTime)
    TextView scheduleTimeText;
    @ViewInject(R.id.scheduleListContainer2)
    LinearLayout scheduleContainer;
    @ViewInject(R.id.tj_timelist)
    LinearLayout scheduleList;
    @ViewInject(R.id.order_tj_course)
    TextView priceText;
    @ViewInject(R.id.text_ordercourseprice)
    TextView hourlyPriceText;
    @ViewInject(R.id.text_orderpayprice)
    TextView orderFeeText;
    @ViewInject(R.id.order_totalprice)
    TextView totalFeeText;
    @ViewInject(R.id.text_ordercoursename)
    TextView courseNameText;
    @ViewInject(R.id.text_orderpaytime)
    TextView orderTimeText;
    @ViewInject(R.id.text_orderno)
    TextView orderIdText;
    @ViewInject(R.id.text_orderpaytype)
    TextView payTypeText;
    @ViewInject(R.id.order_tj_status)
    TextView statusText;
    @ViewInject(R.id.text_orderallowance)
    TextView allowanceText;
    @ViewInject(R.id.view_allowance_divider)
    View dividerView;
    @ViewInject(R.id.layout_allowance)
    LinearLayout allowanceLayout;

    /**
     * Compared with "parentView" and "teacherView"; null or any other value takes the non-teacher
     * status branches and gets no avatar click.
     */
    private String orderMethod;
    String orderId;
    /**
     * Captured in onCreate from the freshly inflated label, so bindOrder can undo gray styling
     * left over from a previous bind.
     */
    private Drawable statusBackground;
    private ColorStateList statusTextColors;

    /**
     * onActivityResult matches the literal 1001, not this field, so both must change together.
     */
    private final int requestCode = 1001;

    /**
     * Needs a bean whose info map and schedule list are non-null; both are dereferenced without
     * checks. It can run many times on the same views, so every view whose state depends on the
     * order is reset first.
     */
    void bindOrder(OrderBeanItem bean){
        final Order item = bean.getInfoMap();
        // The "" + prefix turns a null field into the text "null" instead of throwing.
        addressText.setText(""+item.getUserAddress());
        orderTimeText.setText(""+item.getOrderTime());
        orderIdText.setText(""+item.getOrderId());
        courseNameText.setText(""+item.getCourname());


        // With a null image URL the avatar keeps whatever image it already had.
        if (item.getUserImage() != null) {
            avatar.setImageURI(Uri.parse(item.getUserImage()));
        }

        // Cleared first so a rebind never keeps a click listener from an earlier order; one is
        // added back only in the parent view and only when a teacher id is set.
        avatar.setOnClickListener(null);
        if(!TextUtils.isEmpty(orderMethod)){
            if(orderMethod.equals("parentView")) {
                if (item.getTUserId() != 0 ) {
                    avatar.setOnClickListener(new TeacherDetailClickListener(this,item));
                }
            }
        }

        if (item.getRealName() != null) {
            nameText.setText(item.getRealName());
            nameText.setVisibility(View.VISIBLE);
        } else {
            nameText.setVisibility(View.GONE);
        }
        mobileText.setText("手机号："+item.getUserMobile());

        hourlyPriceText.setText(item.getPrice()+"元/小时");
        orderFeeText.setText(item.getOrderFee()+"元");
        totalFeeText.setText((item.getOrderFee()+item.getAllowance())+"元");
        priceText.setText(item.getScheNum()+"小时");
        TextView textView = null;
        double allowance = item.getAllowance();
        // The allowance rows are made visible only for a positive allowance. Otherwise they are
        // hidden.
        if(allowance>0){
            allowanceLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            allowanceText.setText(allowance+"元");
        } else {
            allowanceLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        ArrayList<OrderListItemBean> beanList = bean.getBeanList();
        // Listener, background and colors go back to their defaults; only the branches that need
        // it override them.
        statusText.setOnClickListener(null);
        statusText.setBackgroundDrawable(statusBackground);
        statusText.setTextColor(statusTextColors);
        // A cancelled order (state 1) wins over every other flag. Otherwise the label depends on
        // the payment type. For an online order, payState 0 gives "awaiting payment", then
        // completeState 0 gives "awaiting class". Once the class is done, the teacher view shows
        // gray "completed", and other views show "awaiting review" for isCommented 0 or 1, else
        // gray "completed". Example: online, payState 1, completeState 1, parent view, isCommented
        // 2 gives the gray completed label.
        if (item.getOrderState() == 1){
            statusText.setText("已取消");
            statusText.setBackgroundResource(R.drawable.corners_bg_gray);
            statusText.setTextColor(getResources().getColor(R.color.text_normal_second));
            if(item.getPayType() == 1){
                payTypeText.setText("线上支付");
                payTypeText.setTextColor(getResources().getColor(R.color.theme_light_color));
            }else{
                payTypeText.setText("线下支付");
                payTypeText.setTextColor(getResources().getColor(R.color.theme_unsel_color));
            }
        }else {
            if (item.getPayType() == 1) {
                payTypeText.setText("线上支付");
                payTypeText.setTextColor(getResources().getColor(R.color.theme_light_color));
                if (item.getPayState() == 0) {
                    statusText.setText("待支付");
                } else {
                    if (item.getCompleteState() == 0) {
                        statusText.setText("待上课");
                    } else {
                        if("teacherView".equals(orderMethod)){
                            statusText.setBackgroundResource(R.drawable.corners_bg_gray);
                            statusText.setTextColor(getResources().getColor(R.color.text_normal_second));
                            statusText.setText("已完成");
                        }else {
                            if (item.getIsCommented() == 0 || item.getIsCommented() == 1) {
                                statusText.setText("待评价");
                            } else {
                                statusText.setBackgroundResource(R.drawable.corners_bg_gray);
                                statusText.setTextColor(getResources().getColor(R.color.text_normal_second));
                                statusText.setText("已完成");
                            }
                        }
                    }
                }
            } else {
                payTypeText.setText("线下支付");
                payTypeText.setTextColor(getResources().getColor(R.color.theme_unsel_color));
                // Offline orders need submitState 1 before the class states apply; any other value
                // shows "not submitted".
                if (item.getSubmitState() == 1) {
                    if (item.getCompleteState() == 0) {
                        statusText.setText("待上课");
                    } else {
                        if ("teacherView".equals(orderMethod)) {
                            statusText.setBackgroundResource(R.drawable.corners_bg_gray);
                            statusText.setTextColor(getResources().getColor(R.color.text_normal_second));
                            statusText.setText("已完成");
                        } else {
                            if (item.getIsCommented() == 0 || item.getIsCommented() == 1) {
                                // Only this offline branch makes the label clickable; the online
                                // "awaiting review" label gets no listener.
                                statusText.setOnClickListener(new OrderCommentClickListener(this));
                                statusText.setText("待评价");
                            } else {
                                statusText.setBackgroundResource(R.drawable.corners_bg_gray);
                                statusText.setTextColor(getResources().getColor(R.color.text_normal_second));
                                statusText.setText("已完成");
                            }
                        }
                    }
                } else {
                    statusText.setText("未提交");
                }
            }
        }

        // Removes schedule rows from an earlier bind, keeping only the first child of the
        // container, whose date text and list the loop below reuses for the first entry.
        scheduleList.removeAllViews();
        if(scheduleContainer.getChildCount()>1){
            scheduleContainer.removeViews(1,scheduleContainer.getChildCount()-1);
        }
        // group schedule entries by date; the first date uses the static row
        for(int i=0;i<beanList.size();i++){
            String shTime = beanList.get(i).getScheTime();
            String shValue = SchemeTable.getSchemes().get(beanList.get(i).getSchedule());
            // The first entry fills the static row and tags its list with the date. A later entry
            // looks in the container for a view tagged with its date: if none is found, it adds a
            // new date block; otherwise it appends to that list. Example: dates A, B, B give the
            // static row for A and one new block for B holding two items.
            if(i==0){
                // Inflated with a null parent, so layout parameters declared on the item's root
                // are not applied.
                textView = (TextView)LayoutInflater.from(NewOrderTeacherActivity.this).inflate(R.layout.schedule_text_item,null);
                textView.setText(shValue);
                scheduleTimeText.setText(shTime);
                scheduleList.addView(textView);
                scheduleList.setTag(shTime);
            }else{
                // The only views given a date tag are the schedule lists, so a match can be cast
                // to LinearLayout.
                View c = scheduleContainer.findViewWithTag(shTime);
                if(c==null) {
                    LinearLayout wrapLayout = (LinearLayout) LayoutInflater.from(NewOrderTeacherActivity.this).inflate(R.layout.schedule_item, null);
                    TextView wrapTime = (TextView) wrapLayout.findViewById(R.id.textScheduleTime);
                    wrapTime.setText(shTime);
                    LinearLayout wrapList = (LinearLayout) wrapLayout.findViewById(R.id.tj_timelist);
                    textView = (TextView) LayoutInflater.from(NewOrderTeacherActivity.this).inflate(R.layout.schedule_text_item, null);
                    textView.setText(shValue);
                    wrapList.addView(textView);
                    wrapList.setTag(shTime);
                    scheduleContainer.addView(wrapLayout);
                }else{
                    textView = (TextView) LayoutInflater.from(NewOrderTeacherActivity.this).inflate(R.layout.schedule_text_item, null);
                    textView.setText(shValue);
                    ((LinearLayout)c).addView(textView);

                }
            }
        }
    }

    /**
     * The view mode is sent with the id, so the same order can be requested differently for the
     * parent and teacher views.
     */
    private void loadOrder(String orderId){
        ApiManager.getInstance().getApi().getOrder2(orderId, orderMethod, new TeacherOrderCallback(this));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                // Only the label is restyled as completed; the order is not reloaded, so other
                // fields keep their old values.
                if(Activity.RESULT_OK == resultCode){
                    statusText.setBackgroundResource(R.drawable.corners_bg_gray);
                    statusText.setTextColor(getResources().getColor(R.color.text_normal_second));
                    statusText.setText("已完成");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_teacher);
        ViewUtils.inject(this);
        // Read right after injection, before any bind can restyle the label.
        statusBackground = statusText.getBackground();
        statusTextColors = statusText.getTextColors();
        orderMethod = getIntent().getStringExtra("ordermethod");
        orderId = getIntent().getStringExtra("orderid");
        backLayout.setOnClickListener(new TeacherBackClickListener(this));

        loadOrder(orderId);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // getIntent() still returns the old intent; only these fields carry the new order, and the
        // reload below uses them.
        orderMethod = intent.getStringExtra("ordermethod");
        orderId = intent.getStringExtra("orderid");

        loadOrder(orderId);
        super.onNewIntent(intent);
    }
}
