/*
 * Handles the reply to saving payout account details from NewIncomeAccountActivity. On ret 0 it
 * copies the entered values into the teacher part of loginInfo, persists loginInfo with
 * LoginManager, returns RESULT_OK and closes. Other outcomes only show a toast and leave the
 * screen open.
 */
package com.selvivo.zhixue.ui.user;

import android.app.Activity;
import android.text.TextUtils;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 保存数据回调接口
 * 
 */
class IncomeAccountSaveCallback implements Callback<BaseBean> {
	final NewIncomeAccountActivity activity;

	IncomeAccountSaveCallback(NewIncomeAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failure(RetrofitError error) {
		ToastUtil.show("帐号数据提交失败");
	}

	@Override
	public void success(BaseBean o, Response response) {
		handleResult(o, response);
	}

	public void handleResult(BaseBean baseBean, Response response) {
		if (baseBean != null) {
			if (baseBean.getRet() == 0) {
				// Each value is trimmed and copied only when non-blank, so an empty field keeps
				// the previously stored value instead of clearing it.
				if (!TextUtils.isEmpty(activity.alipayInput.getText().toString().trim())) {
					activity.loginInfo.getTeacher().setTeachAlipay(activity.alipayInput.getText().toString().trim());
				}
				// Bank number and bank name are written as a pair; if either is blank, neither
				// changes. For example, a card number with an empty bank name is not stored
				// locally.
				if (!TextUtils.isEmpty(activity.bankCardInput.getText().toString().trim())
						&& !TextUtils.isEmpty(activity.bankNameInput.getText().toString().trim())) {
					activity.loginInfo.getTeacher().setBankNumber(activity.bankCardInput.getText().toString().trim());
					activity.loginInfo.getTeacher().setBank(activity.bankNameInput.getText().toString().trim());
				}
				LoginManager.getInstance().setLoginInfo(activity.loginInfo);
				activity.setResult(Activity.RESULT_OK);
				ToastUtil.show("保存成功");
				activity.finish();
			} else {
				ToastUtil.show(baseBean.getErrmsg());
			}
		} else {
			ToastUtil.show("帐号数据解析失败");
		}
	}
}
