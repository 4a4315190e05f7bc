/*
 * Retrofit callback for the course list used by the tutor list filters. When the response has ret
 * 0, it stores the data on the activity and builds the filter popups from it. Other outcomes only
 * show a toast with the server message, a parse-failure text or a request-failure text.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.CourseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseListCallback3 implements Callback {

    final NewTutorListActivity activity;

    CourseListCallback3(NewTutorListActivity activity) {
        this.activity = activity;
    }

    public void handleCourseList(CourseBean bean, Response response) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                // 加载科目列表：
                activity.courseList = bean.getData();
                // The filter popups are built only once this response has arrived.
                activity.setupFilterPopups(activity.courseList);

            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        } else {
            ToastUtil.show("获取科目列表解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("获取科目列表失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleCourseList((CourseBean) o, response);
    }
}
