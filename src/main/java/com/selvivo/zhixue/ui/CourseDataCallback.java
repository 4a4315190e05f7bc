/*
 * Receives the course tree for the course settings screen and routes it one of two ways, depending
 * on whether the activity was given a course. A network failure, a null body and a non-zero ret
 * each end in a toast instead.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.CourseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseDataCallback implements Callback<CourseBean> {
    final NewCourseSettingsActivity activity;
    CourseDataCallback(NewCourseSettingsActivity newCourseSettingsActivity) {
        activity = newCourseSettingsActivity;
    }

    @Override
    public void success(CourseBean courseBean, Response response) {
        handleCourseData(courseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("获取课程数据失败");
    }

    private void handleCourseData(CourseBean courseBean, Response response){
        if(courseBean != null){
            // A ret of 0 marks success; any other value shows the server's errmsg.
            if(courseBean.getRet() == 0){
                // Without a passed-in course the list builds the picker. With one, it is only
                // searched for that course's factors, which prefill the rows.
                if(activity.courseListData == null){
                    activity.showCoursePicker(courseBean.getData());
                }else{
                    activity.locateCourseFactors(courseBean.getData());
                }
            }else{
                ToastUtil.show(courseBean.getErrmsg());
            }
        }else{
            ToastUtil.show("获取科目列表解析失败");
        }
    }
}
