/*
 * Receives the result of uploading a picture for a new question and keeps the first uploaded
 * picture on the ask-question activity. Server errors and unparsed replies are shown as toasts.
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
class AskQuestionPicUploadCallback implements Callback<UploadPicInfo> {

    final AskQuestionActivity activity;

    AskQuestionPicUploadCallback(AskQuestionActivity activity) {
        this.activity = activity;
    }

    public void handlePicUpload(UploadPicInfo picInfo, Response response) {
        if (picInfo != null) {
            if (picInfo.getRet() == 0) {
                // Missing or empty data leaves any picture stored earlier in place, and entries
                // beyond the first are ignored.
                if (picInfo.getData() != null && picInfo.getData().size() > 0) {
                    activity.uploadedPic = (UploadPic) picInfo.getData().get(0);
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
