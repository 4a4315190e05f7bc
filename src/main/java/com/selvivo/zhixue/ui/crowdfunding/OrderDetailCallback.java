/*
 * Fills the order summary on CrowdFundingConfirmActivity from the order detail reply: id, theme,
 * start time, address, unit price, attendee count and the amount payable. The amount payable is
 * payFee. When orderFee differs from it, orderFee is also shown, struck through. A null body and a
 * transport failure show the same fixed toast, and a non-zero ret shows the server's errmsg.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.graphics.Paint;
import android.view.View;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingOrderDetail;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingOrderDetailItem;
import com.selvivo.zhixue.view.ToastUtil;

import java.math.BigDecimal;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 订单详情回调
 */
class OrderDetailCallback implements Callback<CrowdFundingOrderDetail>{

    final CrowdFundingConfirmActivity activity;

    OrderDetailCallback(CrowdFundingConfirmActivity activity) {
        this.activity = activity;
    }

    public void handleDetailResult(CrowdFundingOrderDetail result, Response response){
        if(result != null){
            if(result.getRet() == 0){
                CrowdFundingOrderDetailItem item = result.getData();
                activity.orderIdText.setText(item.getAttendId());
                activity.nameText.setText(item.getTheme());
                activity.dateText.setText(item.getStartTime());
                activity.addressText.setText(item.getAddress());
                activity.priceText.setText(item.getPrice()+"元");
                activity.countText.setText(item.getAttendAmount()+"人");
                BigDecimal oFee = item.getOrderFee();
                BigDecimal pFee = item.getPayFee();
                activity.totalText.setText(pFee+"元");
                // compareTo ignores scale, so 10.0 and 10.00 count as equal and show no struck
                // price. For example, orderFee 100 and payFee 80 show 80元 with ￥100 crossed out.
                if(oFee.compareTo(pFee) != 0){
                    // show the origin price
                    activity.orderFeeText.setVisibility(View.VISIBLE);
                    activity.orderFeeText.setText("￥" + oFee);
                    // OR-ing keeps the view's other paint flags and adds only the strike-through.
                    activity.orderFeeText.setPaintFlags(activity.orderFeeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }else{
                // 返回执行被拒绝返回编码
                ToastUtil.show(result.getErrmsg());
            }
        }else{
            // 解析错误
            ToastUtil.show("订单详情获取失败");
        }

    }
    @Override
    public void success(CrowdFundingOrderDetail crowdFundingOrderDetail, Response response) {
        handleDetailResult(crowdFundingOrderDetail,response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("订单详情获取失败");
    }
}
