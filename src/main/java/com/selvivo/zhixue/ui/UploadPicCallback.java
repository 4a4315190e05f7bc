/*
 * Handles the reply to an image upload for an answer. On success, the first returned file's root
 * name goes to submitAnswer as a "pic" answer, so the answer is submitted only after the upload
 * completes. Error replies, null bodies and network failures each toast.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.UploadPic;
import com.selvivo.zhixue.bean.UploadPicInfo;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 图片上传回调
 */
class UploadPicCallback implements Callback<UploadPicInfo> {
    final MyQuestionDetailActivity activity;
    UploadPicCallback(MyQuestionDetailActivity myQuestionDetailActivity) {
        activity = myQuestionDetailActivity;
    }

    @Override
    public void success(UploadPicInfo uploadPicInfo, Response response) {
        handleUploadResult(uploadPicInfo, response);
    }

    private void handleUploadResult(UploadPicInfo uploadPicInfo, Response response){
        if(uploadPicInfo != null){
            if(uploadPicInfo.getRet() == 0){
                // A success with no data entries ends silently, without submitting.
                if(uploadPicInfo.getData() != null && uploadPicInfo.getData().size() > 0){
                    UploadPic uploadPic = uploadPicInfo.getData().get(0);
                    activity.submitAnswer(uploadPic.getImageRootFileName(), "pic");
                }
            }else{
                ToastUtil.show(uploadPicInfo.getErrmsg());
            }
        }else{
            ToastUtil.show("提交图片解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("提交图片连接失败");
    }
}
