/*
 * Handles the reply to one comment-picture upload for CrowdFundingCommentActivity. On a ret of 0
 * with at least one entry, only the first entry is added to picFiles and the thumbnails are
 * redrawn. An empty or missing list adds nothing and shows no message. Every outcome, failure
 * included, hides the upload progress and clears uploading, so another picture can be sent.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.view.View;

import com.selvivo.zhixue.bean.crowdfunding.UploadCrowdFundingCommPic;
import com.selvivo.zhixue.bean.crowdfunding.UploadCrowdFundingCommPicBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 上传图片回调
 */
class UploadPicCallback implements Callback<UploadCrowdFundingCommPic> {

    final CrowdFundingCommentActivity activity;

    UploadPicCallback(CrowdFundingCommentActivity activity) {
        this.activity = activity;
    }

    public void handleUploadResult(UploadCrowdFundingCommPic result, Response response){
        if(result != null){
            if(result.getRet() == 0) {
                if(result.getData() != null && result.getData().size() > 0) {
                    UploadCrowdFundingCommPicBean bean = result.getData().get(0);
                    activity.picFiles.add(bean);
                    activity.refreshPicViews();
                }
            }else{
                ToastUtil.show(result.getErrmsg());
            }
        }else{
            // 解析错误
            ToastUtil.show("提交图片解析失败");
        }
        // Runs after every branch of a reply, so a rejected or unparsed reply also ends the
        // uploading state.
        activity.uploadProgress.setVisibility(View.GONE);
        activity.uploading = false;
    }
    @Override
    public void success(UploadCrowdFundingCommPic uploadCrowdFundingCommPic, Response response) {
        handleUploadResult(uploadCrowdFundingCommPic,response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("提交图片连接失败");
        activity.uploadProgress.setVisibility(View.GONE);
        activity.uploading = false;
    }
}
