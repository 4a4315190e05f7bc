/*
 * Loads the user's point balance for AskQuestionActivity, then moves on to the reward-point step.
 * If no choice is saved in AppPrefs it loads the ask filters; otherwise it loads the saved
 * selection JSON.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.UserPointInfo;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class UserPointCallback implements Callback {

    final AskQuestionActivity activity;

    UserPointCallback(AskQuestionActivity activity) {
        this.activity = activity;
    }

    public void handlePointInfo(UserPointInfo result, Response response) {
        if (result != null) {
            if (result.getRet() == 0) {
                // Only this branch records userPoint; a server error or parse failure shows a
                // toast and never reaches the next step.
                activity.userPoint = result.getData();
                // 请求悬赏积分
                String choosedJson = AppPrefs.getChosenJson(activity.activity);
                if("".equals(choosedJson)) {
                    activity.loadAskFilters();
                } else {
                    activity.loadSelectData(choosedJson);
                }
            } else {
                ToastUtil.show(result.getErrmsg());
            }
        } else {
            ToastUtil.show("积分解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // 请求积分失败时，仍继续请求悬赏积分
        String choosedJson = AppPrefs.getChosenJson(activity.activity);
        // On a network failure the next step still runs, and userPoint keeps its previous value.
        if("".equals(choosedJson)) {
            activity.loadAskFilters();
        } else {
            activity.loadSelectData(choosedJson);
        }
    }

    @Override
    public void success(Object o, Response response) {
        handlePointInfo((UserPointInfo) o, response);
    }
}
