/*
 * Loads the subject list for the tutor list filter. On success it stores the courses on the
 * fragment and builds the filter menus from them; otherwise it shows an error toast.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.bean.CourseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TutorListCourseCallback implements Callback {

    final NewTutorListFragment fragment;

    TutorListCourseCallback(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    public void onCourseListLoaded(CourseBean data, Response response) {
        if (data != null) {
            if (data.getRet() == 0L) {
                // The list is stored on the fragment as well as passed on, so later code reading
                // courseList sees the same list the menus were built from.
                fragment.courseList = data.getData();

                fragment.setupFilterMenus(fragment.courseList);
            } else {
                ToastUtil.show(data.getErrmsg());
            }
        } else {
            ToastUtil.show("获取科目列表失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("获取科目列表失败");
    }

    @Override
    public void success(Object o, Response response) {
        onCourseListLoaded((CourseBean) o, response);
    }
}
