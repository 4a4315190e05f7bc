/*
 * Retrofit callback for the comment submission. On ret 0 it thanks the user, sets RESULT_OK so the
 * caller can tell a comment was posted, and leaves through onBackPressed.
 */
package com.selvivo.zhixue.ui.order;

import android.app.Activity;
import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentSubmitCallback implements Callback<BaseBean> {

    final NewOrderCommentActivity activity;

    CommentSubmitCallback(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("评论数据提交失败");
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                ToastUtil.show("亲，谢谢评价哦~");
                // setResult comes before onBackPressed because the result is delivered when the
                // activity finishes.
                activity.setResult(Activity.RESULT_OK);
                activity.onBackPressed();
            } else if (!TextUtils.isEmpty(baseBean.getErrmsg())) {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("评论失败");
        }
    }
}
