/*
 * Retrofit callback that applies a question-detail response to MyQuestionDetailActivity by writing
 * directly into its list, adapter, empty view, answer bar and flags. On success with a non-empty
 * list, it stores the list in the activity and feeds the adapter. With two or more entries it also
 * removes the footer and, unless the activity came from a reply, decides whether the question
 * belongs to the logged-in user. For an owner's question that is not yet accepted, it sets pending
 * and shows the answer bar. Both the response handler and failure() end by dismissing the progress
 * dialog and stopping the refresh spinner.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AskBeansCallback implements Callback<AskBeansInfo> {
    final MyQuestionDetailActivity activity;

    AskBeansCallback(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    public void handleAskBeans(AskBeansInfo askBeansInfo, Response response) {
        if (askBeansInfo != null) {
            if (askBeansInfo.getRet() == 0) {
                if (askBeansInfo.getData() != null && askBeansInfo.getData().size() > 0) {
                    activity.askList = askBeansInfo.getData();
                    activity.adapter.updateData(activity.askList);
                    // Exactly one entry shows the empty view; footer removal and the ownership
                    // checks run only for two or more entries.
                    if (askBeansInfo.getData().size() == 1) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                    } else if (askBeansInfo.getData().size() > 1) {
                        if (activity.listView.getFooterViewsCount() > 0
                                && activity.emptyView != null) {
                            activity.listView.removeFooterView(activity.emptyView);
                        }
                        // When fromReply is set, fromMine keeps the value the activity already
                        // has. Otherwise ownership comes from comparing the logged-in user id with
                        // the first entry's refUserId.
                        if (!activity.fromReply) {
                            LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
                            if (loginInfo != null
                                    && loginInfo.getUser().getUserId() == askBeansInfo.getData().get(0).getRefUserId()) {
                                activity.fromMine = true;
                                activity.adapter.setTeacherView(activity.fromMine);
                            } else {
                                activity.fromMine = false;
                                activity.adapter.setTeacherView(activity.fromMine);
                            }
                        }
                        if (activity.fromMine) {
                            // Anything but the exact string "Y", null included, counts as not
                            // accepted, so pending turns on and the answer bar shows. Nothing here
                            // sets pending back to false.
                            if (!"Y".equals(askBeansInfo.getData().get(0).getIsAccept())) {
                                activity.pending = true;
                                activity.findViewById(R.id.answer_layout_bar).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                ToastUtil.show("" + askBeansInfo.getErrmsg());
            }
        } else {
            ToastUtil.show("问题详情解析失败");
        }
        // Reached on every branch, so the dialog and spinner are cleared after a server error or
        // an unparsed body as well.
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("问题详情获取失败");
        activity.progressDialog.dismiss();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void success(AskBeansInfo askBeansInfo, Response response) {
        handleAskBeans(askBeansInfo, response);
    }
}
