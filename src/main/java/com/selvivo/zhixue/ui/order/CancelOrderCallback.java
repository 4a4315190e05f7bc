/*
 * Retrofit callback for the request sent by CancelOrderConfirmListener, reaching the detail
 * activity through that listener's activity field. Both outcomes clear isLoading and hide
 * loadingBar, undoing what the listener set before sending. A ret of 0 then hides submitOrderText
 * and sets statusButton to the 待上课 label.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelOrderCallback implements Callback<BaseBean> {

    final CancelOrderConfirmListener listener;

    CancelOrderCallback(CancelOrderConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.activity.isLoading = false;
        listener.activity.loadingBar.setVisibility(View.GONE);
        ToastUtil.show("数据获取失败");
    }

    public void handleResult(BaseBean baseBean, Response response) {
        listener.activity.isLoading = false;
        listener.activity.loadingBar.setVisibility(View.GONE);
        // A null body shows the generic failure toast, and a nonzero ret shows the server's errmsg
        // instead.
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                listener.activity.submitOrderText.setVisibility(View.GONE);
                listener.activity.statusButton.setText("待上课");
                ToastUtil.show("提交成功");
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("数据获取失败");
        }
    }
}
