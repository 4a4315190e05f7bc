/*
 * Retrofit callback for one page of teacher reviews. When the response has ret 0, the page is
 * appended to the activity's comment list and the adapter redraws. The review section hides while
 * the whole list is empty, and the page counter advances only when the list has rows.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewTeacherCommentsListBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TeacherCommentsCallback2 implements Callback {

    final NewTeacherDetailActivity activity;

    TeacherCommentsCallback2(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void showComments(NewTeacherCommentsListBean bean, Response response) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                activity.commentList.addAll(bean.getData().getResult());
                activity.commentAdapter.notifyDataSetChanged();
                if (activity.commentList.size() == 0) {
                    activity.reviewLayout.setVisibility(View.GONE);
                } else {
                    // The check uses the whole list, so an empty later page still advances the
                    // counter once earlier rows exist.
                    activity.currentPage += 1;
                    activity.reviewLayout.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        } else {
            ToastUtil.show("教师评价列表解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("教师评价列表获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        showComments((NewTeacherCommentsListBean) o, response);
    }
}
