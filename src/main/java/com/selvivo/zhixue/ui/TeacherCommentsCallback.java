/*
 * Appends one page of teacher comments to the comment activity and advances its page counter. Both
 * success and failure first stop the refresh spinner. After a successful page, the list is shown
 * if the combined list has any comments, otherwise the title view is shown. Error replies and null
 * bodies only toast.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewTeacherCommentsListBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TeacherCommentsCallback implements Callback<NewTeacherCommentsListBean> {
    final NewCommentListActivity activity;
    TeacherCommentsCallback(NewCommentListActivity newCommentListActivity) {
        activity = newCommentListActivity;
    }
    @Override
    public void success(NewTeacherCommentsListBean newTeacherCommentsListBean, Response response) {
        activity.refreshLayout.setRefreshing(false);
        handleTeacherComments(newTeacherCommentsListBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
        ToastUtil.show("教师评价列表获取失败");
    }

    private void handleTeacherComments(NewTeacherCommentsListBean newTeacherCommentsListBean, Response response){
        if(newTeacherCommentsListBean != null){
            if(newTeacherCommentsListBean.getRet() == 0){
                // Results are appended, not replaced, so a refresh must clear comments and reset
                // page first, as the refresh listener does.
                activity.comments.addAll(newTeacherCommentsListBean.getData().getResult());
                activity.adapter.notifyDataSetChanged();
                // page advances even when the returned page was empty.
                activity.page++;
                if(activity.comments.size() == 0){
                    activity.titleView.setVisibility(View.VISIBLE);
                    activity.commentList.setVisibility(View.GONE);
                }else{
                    activity.titleView.setVisibility(View.GONE);
                    activity.commentList.setVisibility(View.VISIBLE);
                }

            }else{
                ToastUtil.show(newTeacherCommentsListBean.getErrmsg());
            }
        }else{
            ToastUtil.show("教师评价列表解析失败");
        }
    }
}
