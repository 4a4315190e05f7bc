/*
 * Load-more callback that fetches the next page of reviews for the activity's teacherUserId
 * through loadReviewPage.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.view.LoadMoreListener;

class TeacherDetailRetryListener implements LoadMoreListener {

    final NewTeacherDetailActivity activity;

    TeacherDetailRetryListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadReviewPage(activity.teacherUserId);
    }
}
