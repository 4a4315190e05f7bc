/*
 * Shows one class order with its fees, status and schedule, and offers the actions that fit its
 * state. The order id and the view mode ("ordermethod") come from the intent and are sent with
 * getOrder2; the reply goes to an OrderDetailCallback2 that holds this activity. bindOrder fills
 * every view from an OrderBeanItem. It first resets the status button and the action links to
 * their defaults, so it can run again on the same screen. The status text and actions are chosen
 * by the cancel state, pay type, pay state, submit state, completion and comment state. Schedule
 * slots are grouped into one row per date. Payment opens NewSubmitPaymentActivity for a result,
 * and a successful result marks the order finished. loadOrder shows the loading bar and sends a
 * cancelOrder request.
 */
package com.selvivo.zhixue.ui.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.Order;
import com.selvivo.zhixue.bean.OrderBeanItem;
import com.selvivo.zhixue.bean.OrderListItemBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.SchemeTable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NewOrderDetailClassActivity extends NoBarBaseActivity {

    @ViewInject(R.id.avatar_image)
    SimpleDraweeView avatarImage;
    @ViewInject(R.id.name_text)
    TextView nameText;
    @ViewInject(R.id.mobile_text)
    TextView mobileText;
    @ViewInject(R.id.back_layout)
    RelativeLayout backLayout;
    @ViewInject(R.id.schedule_date)
    TextView scheduleDateText;
    @ViewInject(R.id.schedule_container)
    LinearLayout scheduleContainer;
    @ViewInject(R.id.first_schedule_container)
    LinearLayout firstScheduleContainer;
    @ViewInject(R.id.duration_text)
    TextView durationText;
    @ViewInject(R.id.price_text)
    TextView priceText;
    @ViewInject(R.id.order_fee_text)
    TextView orderFeeText;
    @ViewInject(R.id.pay_fee_text)
    TextView payFeeText;
    @ViewInject(R.id.course_name_text)
    TextView courseNameText;
    @ViewInject(R.id.order_time_text)
    TextView orderTimeText;
    @ViewInject(R.id.order_id_text)
    TextView orderIdText;
    @ViewInject(R.id.pay_type_text)
    TextView payTypeText;
    @ViewInject(R.id.status_button)
    TextView statusButton;
    @ViewInject(R.id.secondary_action_text)
    TextView secondaryActionText;
    @ViewInject(R.id.primary_action_text)
    TextView cancelText;
    @ViewInject(R.id.submit_order_text)
    TextView submitOrderText;
    @ViewInject(R.id.address_text)
    TextView addressText;
    @ViewInject(R.id.loading_bar)
    ProgressBar loadingBar;
    @ViewInject(R.id.refund_divider)
    View refundDivider;
    @ViewInject(R.id.refund_layout)
    LinearLayout refundLayout;
    @ViewInject(R.id.refund_amount_text)
    TextView refundAmountText;
    String orderId;
    /**
     * Set to true by loadOrder when the cancel request starts.
     */
    boolean isLoading;
    /**
     * "teacherView" and "parentView" are the values compared here; they decide the finished state
     * and whether the avatar links to the teacher.
     */
    private String orderMethod;
    /**
     * The button's original background and colors are saved at creation, so bindOrder can restore
     * them before styling the button for the current state.
     */
    private Drawable statusBackground;
    private ColorStateList statusTextColors;
    /**
     * Used both to start the payment screen and to recognize its result.
     */
    private final int payRequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_class);
        ViewUtils.inject(this);
        // These values are read after injection and before any bindOrder call, so they hold the
        // layout's defaults.
        statusBackground = statusButton.getBackground();
        statusTextColors = statusButton.getTextColors();
        orderMethod = getIntent().getStringExtra("ordermethod");
        orderId = getIntent().getStringExtra("orderid");
        backLayout.setOnClickListener(new DetailBackClickListener(this));
        fetchOrderDetail(orderId);
    }

    /**
     * Reuses this instance for another order: the extras are read from the new intent and the
     * detail is fetched again. bindOrder clears the earlier order's schedule rows, status and
     * actions for this case.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The extras are read from the new intent, because getIntent still returns the one that
        // first started the activity.
        orderMethod = intent.getStringExtra("ordermethod");
        orderId = intent.getStringExtra("orderid");
        fetchOrderDetail(orderId);
        super.onNewIntent(intent);
    }

    private void fetchOrderDetail(String orderId) {
        // The reply goes to OrderDetailCallback2 together with this activity.
        ApiManager.getInstance().getApi().getOrder2(orderId, orderMethod,
                new OrderDetailCallback2(this));
    }

    final void confirmSubmit(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("您确定要提交订单吗？");
        // The confirm button receives the order id to act on; the cancel button gets a listener
        // that holds only the activity.
        builder.setPositiveButton("确定", new CancelOrderConfirmListener(this, orderId));
        builder.setNegativeButton("取消", new DetailDismissListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The cancel request is sent with CancelResultCallback, and the loading bar stays visible
     * until something else hides it.
     */
    void loadOrder(String orderId) {
        isLoading = true;
        loadingBar.setVisibility(View.VISIBLE);
        ApiManager.getInstance().getApi().cancelOrder(orderId,
                new CancelResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from the payment screen changes the view: it gets the same finished
        // styling as a completed order. Any other request code or result leaves the screen as it
        // was.
        switch (requestCode) {
            case payRequestCode:
                if (resultCode == RESULT_OK) {
                    statusButton.setBackgroundResource(R.drawable
                            .solid_rounded_corner);
                    statusButton.setTextColor(getResources()
                            .getColor(R.color.primary_text));
                    statusButton.setText("已完成");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void openPayment(Order order) {
        Intent intent = new Intent(this, NewSubmitPaymentActivity.class);
        // The payment screen gets only the order id, under the "bundle_orderid" key.
        intent.putExtra("bundle_orderid", order.getOrderId());
        startActivityForResult(intent, payRequestCode);
    }

    void bindOrder(OrderBeanItem item) {
        final Order order = item.getInfoMap();
        addressText.setText(order.getUserAddress() + "");
        orderTimeText.setText(order.getOrderTime() + "");
        orderIdText.setText(order.getOrderId() + "");
        courseNameText.setText(order.getCourname() + "");
        // Example: an order fee of 200 and a pay fee of 150 shows the refund row with 50 followed
        // by 元. A difference of 0 or less hides the row and its divider.
        if (order.getOrderFee() - order.getPayFee() > 0) {
            refundDivider.setVisibility(View.VISIBLE);
            refundLayout.setVisibility(View.VISIBLE);
            refundAmountText.setText(order.getOrderFee() - order
                    .getPayFee() + "元");
        } else {
            refundDivider.setVisibility(View.GONE);
            refundLayout.setVisibility(View.GONE);
        }
        if (order.getUserImage() != null) {
            avatarImage.setImageURI(Uri.parse(order.getUserImage()));
        }
        // The listener is cleared first, so a reused screen does not keep the teacher link from an
        // earlier order.
        avatarImage.setOnClickListener(null);
        // The avatar opens the teacher's detail only in parent view and only when the order has a
        // nonzero teacher user id.
        if (!TextUtils.isEmpty(orderMethod) && orderMethod.equals
                ("parentView") && order.getTUserId() != 0) {
            avatarImage.setOnClickListener(new OpenTeacherDetailClickListener
                    (this, order));
        }

        if (order.getRealName() != null) {
            nameText.setText(order.getRealName());
            nameText.setVisibility(View.VISIBLE);
        } else {
            nameText.setVisibility(View.GONE);
        }
        mobileText.setText("手机号：" + order.getUserMobile());
        priceText.setText(order.getPrice() + "元/小时");
        orderFeeText.setText(order.getOrderFee() + "元");
        payFeeText.setText(order.getPayFee() + "元");
        durationText.setText(order.getScheNum() + "小时");

        final ArrayList<OrderListItemBean> orderItems = item
                .getBeanList();
        // Every state control is reset to its default: no listener, the saved background and
        // colors, and all three action links hidden. Each branch below then changes only what its
        // state needs.
        statusButton.setOnClickListener(null);
        statusButton.setBackgroundDrawable(statusBackground);
        statusButton.setTextColor(statusTextColors);
        cancelText.setVisibility(View.GONE);
        secondaryActionText.setVisibility(View.GONE);
        submitOrderText.setVisibility(View.GONE);
        // An order state of 1 shows the cancelled state and the pay type, and no actions.
        if (order.getOrderState() == 1) {
            statusButton.setText("已取消");
            statusButton.setBackgroundResource(R.drawable
                    .solid_rounded_corner);
            statusButton.setTextColor(getResources().getColor(R
                    .color.primary_text));
            if (order.getPayType() == 1) {
                payTypeText.setText("线上支付");
                payTypeText.setTextColor(getResources().getColor(R.color
                        .orange_primary));
            } else {
                payTypeText.setText("线下支付");
                payTypeText.setTextColor(getResources().getColor(R.color
                        .grey_text));
            }
        } else {
            if (order.getPayType() == 1) {
                payTypeText.setText("线上支付");
                payTypeText.setTextColor(getResources().getColor(R.color
                        .orange_primary));
                // An online order with pay state 0 waits for payment. The primary action link and
                // the status button each get a listener holding the order, and the secondary link
                // is shown only to users whose isTeacher value is 0.
                if (order.getPayState() == 0) {
                    statusButton.setText("待支付");
                    cancelText.setVisibility(View.VISIBLE);
                    cancelText.setOnClickListener(new OrderPrimaryClickListener(this, order));
                    statusButton.setOnClickListener(new OrderSecondaryClickListener(this, order));
                    if (LoginManager.getInstance().getLoginInfo().getUser().getIsTeacher() == 0) {
                        secondaryActionText.setVisibility(View.VISIBLE);
                    } else {
                        secondaryActionText.setVisibility(View.GONE);
                    }
                } else {
                    secondaryActionText.setVisibility(View.GONE);
                    cancelText.setVisibility(View.GONE);
                    //已支付，判断上课了没
                    if (order.getCompleteState() == 0) {
                        //没上课
                        statusButton.setText("待上课");
                    } else {
                        // For a class that is done, teacher view always shows it as finished;
                        // other views check the comment state.
                        if ("teacherView".equals(orderMethod)) {
                            statusButton.setBackgroundResource(R
                                    .drawable.solid_rounded_corner);
                            statusButton.setTextColor(getResources()
                                    .getColor(R.color.primary_text));
                            statusButton.setText("已完成");
                        } else {
                            //上课了，判断评价了没
                            if (order.getIsCommented() == 0 || order
                                    .getIsCommented() == 1) {
                                //没评价
                                statusButton.setText("待评价");
                                statusButton.setOnClickListener(new OrderCommentClickListener2(this));
                            } else {
                                //评价了，已完成
                                statusButton.setBackgroundResource(R
                                        .drawable.solid_rounded_corner);
                                statusButton.setTextColor(getResources
                                        ().getColor(R.color.primary_text));
                                statusButton.setText("已完成");
                            }
                        }
                    }
                }
            } else {
                payTypeText.setText("线下支付");
                payTypeText.setTextColor(getResources().getColor(R.color
                        .grey_text));
                if (order.getSubmitState() == 1) {
                    //已提交
                    if (order.getCompleteState() == 0) {
                        //没上课
                        statusButton.setText("待上课");
                        // The first schedule date is compared as text with today's date in
                        // yyyy-MM-dd form, so the stored schedule time must use that same format
                        // to match.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        SimpleDateFormat simpleDateFormat = new
                                SimpleDateFormat("yyyy-MM-dd");
                        String current = simpleDateFormat.format
                                (calendar.getTime());
                        // This reads the first schedule item, so an order in this state needs at
                        // least one item in its bean list. The secondary link is shown only when
                        // the class is not today and the user's isTeacher value is 0.
                        if (!orderItems.get(0).getScheTime().equals(current)) {
                            if (LoginManager.getInstance().getLoginInfo().getUser().getIsTeacher() == 0) {
                                secondaryActionText.setVisibility(View.VISIBLE);
                            } else {
                                secondaryActionText.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if ("teacherView".equals(orderMethod)) {
                            statusButton.setBackgroundResource(R
                                    .drawable.solid_rounded_corner);
                            statusButton.setTextColor(getResources()
                                    .getColor(R.color.primary_text));
                            statusButton.setText("已完成");
                        } else {
                            //上课了，判断评价了没
                            if (order.getIsCommented() == 0 || order
                                    .getIsCommented() == 1) {
                                //没评价
                                statusButton.setOnClickListener(new OrderCommentButtonClickListener(this));
                                statusButton.setText("待评价");
                            } else {
                                //评价了，已完成
                                statusButton.setBackgroundResource(R
                                        .drawable.solid_rounded_corner);
                                statusButton.setTextColor(getResources
                                        ().getColor(R.color.primary_text));
                                statusButton.setText("已完成");
                            }
                        }
                    }
                } else {
                    //待提交
                    statusButton.setText("未提交");
                    secondaryActionText.setVisibility(View.VISIBLE);
                    cancelText.setVisibility(View.GONE);
                    submitOrderText.setVisibility(View.VISIBLE);
                    submitOrderText.setOnClickListener(new OrderRefundClickListener(this));
                }
            }
        }
        // This listener is set in every state, even when the link is hidden.
        secondaryActionText.setOnClickListener(new CancelOrderClickListener(this));
        // The first date row is emptied, and every row after index 0 in the schedule container is
        // removed. Child 0 is kept, so only rows added by an earlier call are discarded.
        firstScheduleContainer.removeAllViews();
        if (scheduleContainer.getChildCount() > 1) {
            scheduleContainer.removeViews(1, scheduleContainer.getChildCount()
                    - 1);
        }
        // Example with the dates D1, D2, D2: D1 goes into the first row, the first D2 creates a
        // new row tagged D2, and the second D2 finds that row and adds its slot text there.
        for (int a = 0; a < orderItems.size(); a++) {
            String scheduleDate = orderItems.get(a).getScheTime();
            // The slot's schedule value is turned into display text through SchemeTable's lookup.
            String scheduleText = SchemeTable.getSchemes().get
                    (orderItems.get(a).getSchedule());
            if (a == 0) {
                TextView scheduleText1 = (TextView) LayoutInflater.from
                        (this).inflate(R.layout.view_schedule_text, null);
                scheduleText1.setText(scheduleText);
                scheduleDateText.setText(scheduleDate);
                firstScheduleContainer.addView(scheduleText1);
                firstScheduleContainer.setTag(scheduleDate);
            } else {
                // findViewWithTag searches the schedule container and everything inside it, so any
                // row already tagged with this date receives the slot.
                if (scheduleContainer.findViewWithTag(scheduleDate) == null) {
                    LinearLayout childView = (LinearLayout) LayoutInflater.from(this).inflate(R
                            .layout.view_schedule_container, null);
                    TextView scheduleDateText2 = (TextView) childView
                            .findViewById(R.id.schedule_date);
                    scheduleDateText2.setText(scheduleDate);
                    LinearLayout scheduleTextContainer = (LinearLayout)
                            childView.findViewById(R.id
                                    .first_schedule_container);
                    TextView scheduleText2 = (TextView) LayoutInflater
                            .from(this).inflate(R.layout
                                    .view_schedule_text, null);
                    scheduleText2.setText(scheduleText);
                    scheduleTextContainer.addView(scheduleText2);
                    // The tag is set on the inner container, not on the row, so the lookup below
                    // returns the LinearLayout that holds the slot texts.
                    scheduleTextContainer.setTag(scheduleDate);
                    scheduleContainer.addView(childView);
                } else {
                    TextView scheduleText2 = (TextView) LayoutInflater
                            .from(this).inflate(R.layout
                                    .view_schedule_text, null);
                    scheduleText2.setText(scheduleText);
                    LinearLayout sc = (LinearLayout) scheduleContainer.findViewWithTag(scheduleDate);
                    sc.addView(scheduleText2);
                }
            }
        }
    }
}
