/*
 * Retrofit callback for the income request. It writes the returned amount into the activity's
 * income view, or shows a toast when the server reports an error or the request fails.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IncomeCallback implements Callback<BaseBean> {
  final NewMyIncomeActivity activity;

  IncomeCallback(NewMyIncomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(BaseBean baseBean, Response response) {
    handleIncomeResult(baseBean, response);
  }

  public void handleIncomeResult(BaseBean baseBean, Response response) {
    if (baseBean != null) {
      // A ret of 0 means success. Any other code shows the server's errmsg, and a null body is
      // reported as a parse failure.
      if (baseBean.getRet() == 0) {
        // The data value is joined to the 元 suffix as a string, so a value of 12.5 is shown as
        // 12.5元.
        activity.incomeView.setText(baseBean.getData() + "元");
      } else {
        ToastUtil.show(baseBean.getErrmsg());
      }
    } else {
      ToastUtil.show("收入数据解析失败");
    }
  }

  @Override
  public void failure(RetrofitError error) {
    ToastUtil.show("收入数据获取失败");
  }
}
