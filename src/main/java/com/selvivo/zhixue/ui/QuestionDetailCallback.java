/*
 * Handles the question detail reply: a non-empty data list replaces the activity's askList and
 * refreshes the answer adapter, and the empty view is shown or removed by list size. Every
 * outcome, including a connection failure, dismisses the loading dialog and stops the refresh
 * indicator.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 问题数据回调
 */
class QuestionDetailCallback implements Callback<AskBeansInfo> {

    final QuestionDetailActivity activity;

    QuestionDetailCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public void handleQuestionDetail(AskBeansInfo askBeansInfo, Response response) {
        if (askBeansInfo != null) {
            if (askBeansInfo.getRet() == 0) {
                // A successful reply with null or empty data keeps the old list on screen.
                if (askBeansInfo.getData() != null && askBeansInfo.getData().size() > 0) {
                    activity.askList = askBeansInfo.getData();
                    activity.answerAdapter.updateData(activity.askList);
                    // Exactly one entry shows the empty view. More than one removes it when the
                    // list has footers, so a reload that goes from 1 to 2 entries drops that
                    // footer.
                    if (askBeansInfo.getData().size() == 1) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                    } else if (askBeansInfo.getData().size() > 1 &&
                            activity.answerList.getFooterViewsCount() > 0) {
                        if (activity.emptyView != null) {
                            activity.answerList.removeFooterView(activity.emptyView);
                        }
                    }
                }
            } else {
                ToastUtil.show("" + askBeansInfo.getErrmsg());
            }
        } else {
            ToastUtil.show("问题详情解析失败");
        }
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void success(AskBeansInfo askBeansInfo, Response response) {
        handleQuestionDetail(askBeansInfo, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("问题详情获取失败");
        activity.loadingDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
    }
}
