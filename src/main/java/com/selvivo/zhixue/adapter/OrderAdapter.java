/*
 * Binds a list of orders to rows. Each row shows avatar, time, teacher name, hours, course, id,
 * user name, fee and an optional allowance line, plus a status label whose text, colours and click
 * action follow the order's states. The teacherView flag, fixed at construction, changes what
 * completed orders show and, through the row listeners, which detail screen opens. Listeners made
 * during a bind call back into startPayment or the shared context, and OrderViewHolder's own
 * listeners read orders and teacherView from this adapter.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewOrderListData;
import com.selvivo.zhixue.ui.order.NewSubmitPaymentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the row listeners, which index it by layout position, so its contents must match
     * what the RecyclerView shows.
     */
    ArrayList<NewOrderListData> orders;
    Context context;
    /**
     * When true, completed orders read as done instead of awaiting a comment, row clicks open the
     * teacher order screen and avatar clicks do nothing.
     */
    boolean teacherView;

    public OrderAdapter(ArrayList<NewOrderListData> orders,
                        Context context,
                        boolean teacherView) {
        super();
        this.orders = orders;
        this.context = context;
        this.teacherView = teacherView;
    }


    /**
     * Opens the payment screen with the order id as the bundle_orderid extra; PayClickListener
     * calls it.
     */
    final void startPayment(String id) {
        Intent intent = new Intent(context, NewSubmitPaymentActivity.class);
        intent.putExtra("bundle_orderid", id);
        context.startActivity(intent);
    }

    /**
     * Inflates item_order against the parent without attaching it, and ties the holder to this
     * adapter.
     */
    public OrderViewHolder createHolder(ViewGroup parent, int pos) {
        return new OrderViewHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewOrderListData order = orders.get(position);
        // A missing image URL falls back to the default student icon drawable.
        if (!TextUtils.isEmpty(order.getUserImage())) {
            ((OrderViewHolder) holder).getAvatar().setImageURI(Uri.parse(order.getUserImage()));
        } else {
            ((OrderViewHolder) holder).getAvatar().setImageURI(Uri.parse("res:///" + R.drawable.student_default_icon));
        }
        ((OrderViewHolder) holder).getOrderTime().setText(order.getOrderTime());
        // An empty name clears the teacher-name view.
        if (!TextUtils.isEmpty(order.getFactorName())) {
            ((OrderViewHolder) holder).getTeacherName().setText(order.getFactorName());
        } else {
            ((OrderViewHolder) holder).getTeacherName().setText("");
        }
        ((OrderViewHolder) holder).getHours().setText(order.getScheNum() + "小时");
        ((OrderViewHolder) holder).getCourseName().setText(order.getCourName());
        ((OrderViewHolder) holder).getOrderId().setText(order.getOrderId());
        ((OrderViewHolder) holder).getUserName().setText(order.getRealName());
        ((OrderViewHolder) holder).getFee().setText(order.getPayFee() + "元");
        TextView status = ((OrderViewHolder) holder).getStatusButton();
        // The allowance line shows only for positive amounts, formatted with no decimal places; an
        // allowance of 20 shows as 20 followed by 元. Zero or negative hides both the line and its
        // layout.
        if (order.getAllowance() > 0) {
            ((OrderViewHolder) holder).getAllowanceLayout().setVisibility(View.VISIBLE);
            ((OrderViewHolder) holder).getAllowanceText().setVisibility(View.VISIBLE);
            DecimalFormat decimalFormat = new DecimalFormat("0");
            ((OrderViewHolder) holder).getAllowanceText().setText("知学补贴:" + decimalFormat.format(order.getAllowance()) + "元");
        } else {
            ((OrderViewHolder) holder).getAllowanceText().setVisibility(View.GONE);
            ((OrderViewHolder) holder).getAllowanceLayout().setVisibility(View.GONE);
        }

        // Cleared first because holders are recycled; only branches that set a listener make the
        // label clickable again, since setOnClickListener also sets clickable.
        status.setClickable(false);

        // Order state 1 reads as cancelled whatever the payment and completion states; only the
        // pay-type line still depends on payType.
        if (order.getOrderState() == 1) {
            status.setClickable(false);
            status.setText("已取消");
            status.setBackgroundResource(R.drawable.order_bg);
            status.setTextColor(context.getResources().getColor(R.color.navi_bg));
            // Pay type 1 is online; any other value counts as offline.
            if (order.getPayType() == 1) {
                ((OrderViewHolder) holder).getPayType().setText("线上支付");
                ((OrderViewHolder) holder).getPayType().setTextColor(context.getResources().getColor(R.color.purple));
            } else {
                ((OrderViewHolder) holder).getPayType().setText("线下支付");
                ((OrderViewHolder) holder).getPayType().setTextColor(context.getResources().getColor(R.color.hint_green));
            }

        } else {
            if (order.getPayType() == 1) {
                ((OrderViewHolder) holder).getPayType().setText("线上支付");
                ((OrderViewHolder) holder).getPayType().setTextColor(context.getResources().getColor(R.color.purple));

                // Online orders are checked in a fixed order: unpaid (payState 0) gets a pay
                // action, then an unfinished class (completeState 0) waits, then the teacher view
                // shows completed, then isCommented 0 or 1 gets a comment action, and any other
                // isCommented value is completed. For example payState 1, completeState 1 and
                // isCommented 2 in the parent view shows 已完成.
                if (order.getPayState() == 0) {
                    status.setBackgroundResource(R.drawable.order_bg_yellow);
                    status.setTextColor(context.getResources().getColor(R.color.color_ccca00));
                    status.setText("待支付");
                    status.setClickable(true);
                    status.setOnClickListener(new PayClickListener(this, order));
                } else if (order.getCompleteState() == 0) {
                    status.setBackgroundResource(R.drawable.order_bg_yellow);
                    status.setTextColor(context.getResources().getColor(R.color.color_ccca00));
                    status.setText("待上课");
                } else if (teacherView) {
                    status.setBackgroundResource(R.drawable.order_bg);
                    status.setTextColor(context.getResources().getColor(R.color.navi_bg));
                    status.setText("已完成");
                } else if (order.getIsCommented() == 0 || order.getIsCommented() == 1) {
                    status.setBackgroundResource(R.drawable.order_bg_yellow);
                    status.setTextColor(context.getResources().getColor(R.color.color_ccca00));
                    status.setClickable(true);
                    status.setOnClickListener(new CommentClickListener(this, order));
                    status.setText("待评价");
                } else {
                    status.setBackgroundResource(R.drawable.order_bg);
                    status.setTextColor(context.getResources().getColor(R.color.navi_bg));
                    status.setText("已完成");
                }

            } else {
                ((OrderViewHolder) holder).getPayType().setText("线下支付");
                ((OrderViewHolder) holder).getPayType().setTextColor(context.getResources().getColor(R.color.hint_green));
                // Offline orders need submitState 1 to go further; any other value shows as
                // unsubmitted. Submitted ones follow the same completion and comment steps as
                // online orders, with no pay step.
                if (order.getSubmitState() == 1) {
                    if (order.getCompleteState() == 0) {
                        status.setBackgroundResource(R.drawable.order_bg_yellow);
                        status.setTextColor(context.getResources().getColor(R.color.color_ccca00));
                        status.setText("待上课");
                    } else if (teacherView) {
                        // 老师端看到已上课
                        status.setBackgroundResource(R.drawable.order_bg);
                        status.setTextColor(context.getResources().getColor(R.color.navi_bg));
                        status.setText("已完成");
                    } else if (order.getIsCommented() == 0 || order.getIsCommented() == 1) {
                        // 家长端待评价
                        status.setBackgroundResource(R.drawable.order_bg_yellow);
                        status.setTextColor(context.getResources().getColor(R.color.color_ccca00));
                        // No setClickable(true) call here; setOnClickListener makes the label
                        // clickable on its own.
                        status.setOnClickListener(new SubmitCommentClickListener(this, order));
                        status.setText("待评价");

                    } else {
                        status.setBackgroundResource(R.drawable.order_bg);
                        status.setTextColor(context.getResources().getColor(R.color.navi_bg));
                        status.setText("已完成");
                    }
                } else {
                    // Unsubmitted orders use the plain status background and text colour.
                    status.setBackgroundResource(R.drawable.order_bg);
                    status.setTextColor(context.getResources().getColor(R.color.navi_bg));
                    status.setText("未提交");
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row layout, so creation is delegated to createHolder.
        return this.createHolder(parent, viewType);
    }
}
