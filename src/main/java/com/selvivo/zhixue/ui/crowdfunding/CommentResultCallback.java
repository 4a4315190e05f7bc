/*
 * Receives the result of submitting a comment from CrowdFundingCommentActivity. A ret of 0 shows a
 * success toast and leaves the screen through onBackPressed, and any other ret shows the server's
 * errmsg. A null body or a transport failure shows a fixed error toast and keeps the activity
 * open, so the user can submit again.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 评论结果回调
 */
class CommentResultCallback implements Callback<BaseBean>{

    final CrowdFundingCommentActivity activity;

    CommentResultCallback(CrowdFundingCommentActivity activity) {
        this.activity = activity;
    }

    public void handleCommentResult(BaseBean bean,Response response){
        if(bean != null){
            if(bean.getRet() == 0){
                ToastUtil.show("评价成功");
                activity.onBackPressed();
            }else{
                ToastUtil.show(""+bean.getErrmsg());
            }
        }else{
            ToastUtil.show("提交评价失败");
        }
    }
    @Override
    public void success(BaseBean baseBean, Response response) {
        handleCommentResult(baseBean,response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("连接服务器失败");
    }
}
