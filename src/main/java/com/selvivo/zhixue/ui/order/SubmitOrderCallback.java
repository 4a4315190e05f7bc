/*
 * Retrofit callback for order submission from NewSubmitOrderActivity. On ret 0 the returned data
 * goes as bundle_orderid to NewSubmitPaymentActivity, with FromSubmitOrder set to true, and the
 * submit screen closes with RESULT_OK.
 */
package com.selvivo.zhixue.ui.order;

import android.app.Activity;
import android.content.Intent;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SubmitOrderCallback implements Callback<BaseBean> {

    final NewSubmitOrderActivity activity;

    SubmitOrderCallback(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("连接失败，请检查网络");
        activity.submitting = false;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                Intent intent = new Intent(activity, NewSubmitPaymentActivity.class);
                intent.putExtra("bundle_orderid", baseBean.getData());
                intent.putExtra("FromSubmitOrder", true);
                ToastUtil.show("订单提交成功");
                // setResult precedes finish so the caller receives RESULT_OK, and the payment
                // screen started after it takes this screen's place.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                activity.startActivity(intent);
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("预约失败，请重试");
        }
        // submitting is cleared on every path, including failure, so the user can submit again
        // after an error.
        activity.submitting = false;
    }
}
