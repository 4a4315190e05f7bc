/*
 * Retrofit callback that applies a cancel result to NewOrderDetailClassActivity. On ret 0 it turns
 * statusButton into an inert gray 已取消 label and hides the secondary, cancel and submit actions.
 * Otherwise it shows the server message or a parse-failure toast.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelResultCallback implements Callback<BaseBean> {

    final NewOrderDetailClassActivity activity;

    CancelResultCallback(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("数据获取失败");
        activity.isLoading = false;
        activity.loadingBar.setVisibility(View.GONE);
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                activity.statusButton.setText("已取消");
                // Removing the listener stops the button from starting another action once the
                // order is cancelled.
                activity.statusButton.setOnClickListener(null);
                activity.statusButton.setBackgroundResource(R.drawable.none_fill_round_rectangle);
                activity.statusButton.setTextColor(activity.getResources().getColor(R.color.gray));
                activity.secondaryActionText.setVisibility(View.GONE);
                activity.cancelText.setVisibility(View.GONE);
                activity.submitOrderText.setVisibility(View.GONE);
                ToastUtil.show("取消成功");
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }
        // This runs after every branch of handleResult, so the loading state is cleared whether
        // the result succeeded, carried an error or was null; failure does the same.
        activity.isLoading = false;
        activity.loadingBar.setVisibility(View.GONE);
    }
}
