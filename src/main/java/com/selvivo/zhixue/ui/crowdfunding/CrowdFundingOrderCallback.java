/*
 * Handles the reply to a crowdfunding order submission. A reply with ret 0 and a non-empty
 * attendId as its data opens the confirmation screen with that id and closes the order screen; any
 * other outcome shows a toast. Every path clears the activity's submitted flag, so the user can
 * submit again after a failure.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.content.Intent;
import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CrowdFundingOrderCallback implements Callback<BaseBean> {
    final CrowdFundingOrderActivity activity;

    CrowdFundingOrderCallback(CrowdFundingOrderActivity activity) {
        this.activity = activity;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                String attendId = baseBean.getData();
                // An empty or null attendId is treated as a failure even when ret is 0, because
                // the confirmation screen needs that id.
                if (!TextUtils.isEmpty(attendId)) {
                    Intent intent = new Intent(activity, CrowdFundingConfirmActivity.class);
                    intent.putExtra("attendId", attendId);
                    activity.startActivity(intent);
                    // Finishing the order screen means back from the confirmation screen does not
                    // return to the form.
                    activity.finish();
                } else {
                    ToastUtil.show("订单提交失败，未获得attendId");
                }
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("订单提交失败");
        }
        // The flag is cleared after every branch, including the one that finishes the activity.
        activity.submitted = false;
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("订单提交失败");
        // Network failures also clear the flag, so a failed submission does not block the next
        // tap.
        activity.submitted = false;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
