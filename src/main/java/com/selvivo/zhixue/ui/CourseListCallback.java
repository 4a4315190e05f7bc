/*
 * Fills the course list screen from the server reply. On success the returned list is stored on
 * the activity and shown through a new adapter. When the list is empty, it is hidden and the title
 * view is shown in its place. Failures and error replies only toast.
 */
package com.selvivo.zhixue.ui;

import android.text.TextUtils;
import android.view.View;

import com.selvivo.zhixue.adapter.CourseListAdapter;
import com.selvivo.zhixue.bean.newbean.NewCourseListBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseListCallback implements Callback<NewCourseListBean> {
    final NewCourseListActivity activity;
    CourseListCallback(NewCourseListActivity newCourseListActivity) {
        activity = newCourseListActivity;
    }
    @Override
    public void success(NewCourseListBean newCourseListBean, Response response) {
        handleCourseList(newCourseListBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("课程列表获取失败");
    }

    private void handleCourseList(NewCourseListBean newCourseListBean, Response response){
        if(newCourseListBean != null && newCourseListBean.getRet() == 0){
            activity.courses  = newCourseListBean.getData();
            // A null data list leaves both views as they were.
            if(activity.courses != null) {
                if (activity.courses.size() > 0) {
                    CourseListAdapter adapter = new CourseListAdapter(activity.courses, activity);
                    activity.courseList.setAdapter(adapter);
                    activity.titleView.setVisibility(View.GONE);
                    activity.courseList.setVisibility(View.VISIBLE);
                }else{
                    // The empty case shows titleView and hides the list, the reverse of the
                    // non-empty case.
                    activity.titleView.setVisibility(View.VISIBLE);
                    activity.courseList.setVisibility(View.GONE);
                }
            }
        }else{
            // Error replies with an empty errmsg, and null bodies, end silently with no toast.
            if(newCourseListBean != null && !TextUtils.isEmpty(newCourseListBean.getErrmsg())){
                ToastUtil.show(newCourseListBean.getErrmsg());
            }
        }
    }
}
