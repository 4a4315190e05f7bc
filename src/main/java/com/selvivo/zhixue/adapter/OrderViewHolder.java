/*
 * Holds one order row's views, found once by id, and wires two click targets: the avatar opens the
 * teacher's detail screen and the rest of the row opens the order detail. OrderAdapter fills the
 * views through the getters on every bind, while the listeners keep this holder and look up the
 * row's order by layout position at click time.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shows the user image or the default icon, as chosen by OrderAdapter.
     */
    private SimpleDraweeView avatar;
    private TextView orderId;
    private TextView orderTime;
    private TextView payType;
    private TextView userName;
    private TextView teacherName;
    private TextView courseName;
    private TextView hours;
    private TextView fee;
    /**
     * Its text, colours, click state and listener are set by OrderAdapter from the order's states.
     */
    private TextView statusButton;
    /**
     * Hidden together with allowanceLayout when the allowance is not positive.
     */
    private TextView allowanceText;
    private View allowanceLayout;


    final OrderAdapter adapter;

    public OrderViewHolder(OrderAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        avatar = (SimpleDraweeView) itemView.findViewById(R.id.order_avatar);
        orderId = (TextView) itemView.findViewById(R.id.order_id);
        orderTime = (TextView) itemView.findViewById(R.id.order_time);
        payType = (TextView) itemView.findViewById(R.id.pay_type);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        teacherName = (TextView) itemView.findViewById(R.id.teacher_name);
        courseName = (TextView) itemView.findViewById(R.id.course_name);
        hours = (TextView) itemView.findViewById(R.id.course_hours);
        fee = (TextView) itemView.findViewById(R.id.course_fee);
        statusButton = (TextView) itemView.findViewById(R.id.btn_status);
        allowanceText = (TextView) itemView.findViewById(R.id.tv_course_allowance);
        allowanceLayout = itemView.findViewById(R.id.allowance_layout);
        // The avatar has its own click listener, so a tap on it is handled there and does not also
        // open the order detail.
        avatar.setOnClickListener(new TeacherDetailClickListener(this, adapter));
        itemView.setOnClickListener(new OrderItemClickListener(this, adapter));
    }

    public SimpleDraweeView getAvatar() {
        return avatar;
    }

    public TextView getOrderId() {
        return orderId;
    }

    public TextView getOrderTime() {
        return orderTime;
    }

    public TextView getPayType() {
        return payType;
    }

    public TextView getUserName() {
        return userName;
    }

    public TextView getTeacherName() {
        return teacherName;
    }

    public TextView getCourseName() {
        return courseName;
    }

    public TextView getHours() {
        return hours;
    }

    public TextView getFee() {
        return fee;
    }

    public TextView getStatusButton() {
        return statusButton;
    }

    public View getAllowanceLayout() {
        return allowanceLayout;
    }

    public TextView getAllowanceText() {
        return allowanceText;
    }
}
