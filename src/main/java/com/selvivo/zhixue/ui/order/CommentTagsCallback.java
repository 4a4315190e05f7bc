/*
 * Retrofit callback for the list of comment tags. On ret 0 the data goes to
 * NewOrderCommentActivity.showTags; otherwise the server errmsg, a parse-failure toast or a
 * fetch-failure toast is shown.
 */
package com.selvivo.zhixue.ui.order;

import com.selvivo.zhixue.bean.newbean.CommentTagBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CommentTagsCallback implements Callback<CommentTagBean> {

    final NewOrderCommentActivity activity;

    CommentTagsCallback(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(CommentTagBean commentTagBean, Response response) {
        handleTags(commentTagBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("评论标签获取失败");
    }

    public void handleTags(CommentTagBean commentTagBean, Response response) {
        // A null body gets its own toast, distinct from the network failure toast in failure, so
        // the two cases can be told apart.
        if (commentTagBean != null) {
            if (commentTagBean.getRet() == 0) {
                activity.showTags(commentTagBean.getData());
            } else {
                ToastUtil.show(commentTagBean.getErrmsg());
            }
        } else {
            ToastUtil.show("评论标签解析失败");
        }
    }
}
