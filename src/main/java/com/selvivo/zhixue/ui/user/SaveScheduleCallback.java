/*
 * Retrofit callback for saving the schedule. A ret of 0 shows a success toast and closes the
 * activity. Other codes show the server's errmsg. A null body or a network error shows a toast and
 * keeps the screen open.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SaveScheduleCallback implements Callback<BaseBean> {
  final NewMyScheduleActivity activity;

  SaveScheduleCallback(NewMyScheduleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(BaseBean baseBean, Response response) {
    handleSaveResult(baseBean, response);
  }

  public void handleSaveResult(BaseBean baseBean, Response response) {
    if (baseBean != null) {
      if (baseBean.getRet() == 0) {
        ToastUtil.show("课程保存成功");
        activity.finish();
      } else {
        // A ret of 1 also closes the screen and still shows the server's message. Any other
        // nonzero code keeps the screen open.
        if (baseBean.getRet() == 1) {
          activity.finish();
        }
        ToastUtil.show(baseBean.getErrmsg());
      }
    } else {
      ToastUtil.show("课程保存失败");
    }
  }

  @Override
  public void failure(RetrofitError error) {
    ToastUtil.show("课程数据提交失败，请检查网络");
  }
}
