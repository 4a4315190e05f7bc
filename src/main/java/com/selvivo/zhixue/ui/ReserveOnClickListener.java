/*
 * Handles the reserve button in three ordered checks. With no login it opens the login screen.
 * With no open slot it shows a toast. It starts the order screen only when the class list, teacher
 * ID and prices have all loaded.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.order.NewSubmitOrderActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.view.ToastUtil;

class ReserveOnClickListener implements View.OnClickListener {

    final NewTeacherDetailActivity activity;

    ReserveOnClickListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.loginInfo == null) {
            Intent intent = new Intent(activity, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            activity.startActivity(intent);
        } else {
            if(!activity.hasAvailableSlot) {
                ToastUtil.show("亲，没有可预约的课程了~");
            } else {
                Intent intent = new Intent(activity, NewSubmitOrderActivity.class);
                // lastClickTime holds the teachId that TeacherDetailCallback stores, so a value of
                // 0 counts as "detail not loaded yet". Like a null class list or price bean, it
                // blocks the order screen and shows the wait toast.
                if(activity.reserveClassList != null && activity.lastClickTime != 0 && activity.priceBean != null) {
                    intent.putExtra("reserveclasses", activity.reserveClassList);
                    intent.putExtra("teacherid", activity.lastClickTime);
                    intent.putExtra("pricebean", activity.priceBean);
                    intent.putExtra("discount", activity.teacherDetail.getDiscount());
                    activity.startActivity(intent);
                } else {
                    ToastUtil.show("亲，稍等，数据未加载完成哦~");
                }
            }
        }
    }
}
