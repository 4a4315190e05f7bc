/*
 * Retrofit callback for loading the teacher's schedule. When ret is 0 it passes the returned data
 * to buildCalendar. Otherwise it shows the server's errmsg, and a network failure shows an error
 * toast.
 */
package com.selvivo.zhixue.ui.user;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.ReserveClassesBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ScheduleListCallback implements Callback<ReserveClassesBean> {
  final NewMyScheduleActivity activity;

  ScheduleListCallback(NewMyScheduleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void success(ReserveClassesBean reserveClassesBean, Response response) {
    handleClassesResult(reserveClassesBean, response);
  }

  public void handleClassesResult(ReserveClassesBean reserveClassesBean, Response response) {
    if (reserveClassesBean != null) {
      // buildCalendar runs only on ret 0. Any other code leaves the calendar as it was.
      if (reserveClassesBean.getRet() == 0) {
        activity.buildCalendar(reserveClassesBean.getData());
      } else {
        ToastUtil.show(reserveClassesBean.getErrmsg());
      }
      // The progress bar is hidden for any parsed body, success or error, and on network failure.
      // A null body only shows a toast and leaves the progress bar unchanged.
      activity.progressBar.setVisibility(View.GONE);
    } else {
      ToastUtil.show("教师课程解析失败");
    }
  }

  @Override
  public void failure(RetrofitError error) {
    activity.progressBar.setVisibility(View.GONE);
    ToastUtil.show("教师课程获取失败");
  }
}
