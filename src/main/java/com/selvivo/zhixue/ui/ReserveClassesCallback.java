/*
 * Receives the teacher's reservable classes and hands the data list to showSchedule when ret is 0.
 * Otherwise it shows the server message, a parse-failure toast for a null body, or a fetch-failure
 * toast on network errors.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.newbean.ReserveClassesBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ReserveClassesCallback implements Callback {

    final NewTeacherDetailActivity activity;

    ReserveClassesCallback(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void handleReserveClasses(ReserveClassesBean result, Response response) {
        if (result != null) {
            if (result.getRet() == 0) {
                // Nothing is stored here; showSchedule alone decides what is kept from the list.
                activity.showSchedule(result.getData());
            } else {
                ToastUtil.show(result.getErrmsg());
            }
        } else {
            ToastUtil.show("教师课程数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("教师课程数据获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleReserveClasses((ReserveClassesBean) o, response);
    }
}
