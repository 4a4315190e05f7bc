/*
 * Handles the course-list response for NewSubjectsActivity. A ret of 0 stores the data in
 * courseData and rebuilds the lists; any other outcome shows a toast.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.CourseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseListCallback2 implements Callback {

    final NewSubjectsActivity activity;

    CourseListCallback2(NewSubjectsActivity activity) {
        this.activity = activity;
    }

    public void handleCourseList(CourseBean result, Response response) {
        if (result != null) {
            // Only ret 0 counts as success; any other code shows the server's errmsg and leaves
            // courseData as it was.
            if (result.getRet() == 0) {
                activity.courseData = result.getData();
                // setupLists is called after courseData is replaced, so the lists are built from
                // the new data.
                activity.setupLists();
            } else {
                ToastUtil.show(result.getErrmsg());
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
