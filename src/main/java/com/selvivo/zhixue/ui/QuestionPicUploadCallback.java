/*
 * Handles the reply to uploading an answer picture on the question detail screen and, on success,
 * posts the answer as a picture through sendAnswer. Errors in the reply or the connection only
 * show a toast.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.UploadPic;
import com.selvivo.zhixue.bean.UploadPicInfo;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 传图成功回调
 */
class QuestionPicUploadCallback implements Callback<UploadPicInfo> {

    final QuestionDetailActivity activity;

    QuestionPicUploadCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public void handlePicUpload(UploadPicInfo picInfo, Response response) {
        if (picInfo != null) {
            if (picInfo.getRet() == 0) {
                if (picInfo.getData() != null && picInfo.getData().size() > 0) {
                    UploadPic uploadPic = picInfo.getData().get(0);
                    // Only the first uploaded picture is used: its root file name is sent as the
                    // answer content with type pic. Empty data sends nothing.
                    activity.sendAnswer(uploadPic.getImageRootFileName(), "pic");
                }
            } else {
                ToastUtil.show(picInfo.getErrmsg());
            }
        } else {
            ToastUtil.show("提交图片解析失败");
        }
    }

    @Override
    public void success(UploadPicInfo uploadPicInfo, Response response) {
        handlePicUpload(uploadPicInfo, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("提交图片连接失败");
    }
}
