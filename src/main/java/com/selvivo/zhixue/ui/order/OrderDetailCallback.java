/*
 * Retrofit callback that fills NewSubmitPaymentActivity with a fetched order and sets up how it is
 * paid. handleOrder copies the id, hours, course, coupon amount, pay fee and address into text
 * views, then gives payButton the activity as its listener. It then branches on the order's
 * payType: type 1 with a fee above zero offers payment and preselects alipayRadio, while a zero
 * fee or type 0 makes the screen a plain confirmation with payType 3. When fromSubmitOrder is set,
 * a reminder dialog about the thirty-minute limit is shown first.
 */
package com.selvivo.zhixue.ui.order;

import android.app.AlertDialog;
import android.view.View;

import com.selvivo.zhixue.bean.OrderBean;
import com.selvivo.zhixue.bean.OrderBeanItem;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderDetailCallback implements Callback<OrderBean> {

    final NewSubmitPaymentActivity activity;

    OrderDetailCallback(NewSubmitPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(OrderBean orderBean, Response response) {
        handleOrder(orderBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("订单数据获取失败");
    }

    public void handleOrder(OrderBean orderBean, Response response) {
        if (orderBean != null) {
            if (orderBean.getRet() == 0) {
                OrderBeanItem beanItem = orderBean.getData();
                // getData and getInfoMap are used without null checks, so a ret of 0 requires both
                // to be present.
                activity.orderIdText.setText(beanItem.getInfoMap().getOrderId());
                activity.teacherNameText.setText(beanItem.getInfoMap().getScheNum()
                        + "小时");
                activity.courseNameText.setText(beanItem.getInfoMap().getCourname());
                // Without a coupon, detailLayout is hidden instead of showing an amount.
                if (beanItem.getCoupon() != null) {
                    activity.dateText.setText(beanItem.getCoupon().getCouFee() + "元");
                } else {
                    activity.detailLayout.setVisibility(View.GONE);
                }
                activity.priceText.setText(beanItem.getInfoMap().getPayFee() + "元");
                activity.tipText.setText(beanItem.getInfoMap().getUserAddress());
                activity.payButton.setOnClickListener(activity);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("知学提醒");

                if (beanItem.getInfoMap().getPayType() == 1) {
                    // isFinishing is checked so that no dialog is shown on an activity that is
                    // closing.
                    if (activity.fromSubmitOrder && !activity.isFinishing()) {
                        builder.setMessage("订单已提交，请在三十分钟内支付订单");
                        builder.setPositiveButton("知道了", new OrderNoticeDismissListener(this));
                        builder.create().show();
                    }
                    // For example, a pay fee of 0 leaves nothing to charge, so the order takes the
                    // confirm-only path with payType 3, just like a type 0 order.
                    if (beanItem.getInfoMap().getPayFee() > 0) {
                        activity.couponLayout.setVisibility(View.VISIBLE);
                        activity.alipayRadio.setChecked(true);
                        activity.payType = 1;
                        activity.payButton.setText("确认支付");
                        activity.payButton.setVisibility(View.VISIBLE);
                    } else {
                        activity.payType = 3;
                        activity.couponLayout.setVisibility(View.GONE);
                        activity.payButton.setText("确认订单");
                        activity.payHintText.setText("确认订单");
                        activity.payButton.setVisibility(View.VISIBLE);
                    }
                } else if (beanItem.getInfoMap().getPayType() == 0) {
                    if (activity.fromSubmitOrder) {
                        builder.setMessage("订单已提交，请在三十分钟内确认订单");
                        builder.setPositiveButton("知道了", new PayNoticeDismissListener(this));
                        builder.create().show();
                    }
                    activity.payType = 3;
                    activity.couponLayout.setVisibility(View.GONE);
                    activity.payButton.setText("确认订单");
                    activity.payHintText.setText("确认订单");
                    activity.payButton.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.show(orderBean.getErrmsg());
            }
        } else {
            ToastUtil.show("订单数据解析失败");
        }
    }
}
