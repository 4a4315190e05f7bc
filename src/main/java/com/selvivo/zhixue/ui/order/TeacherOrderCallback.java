/*
 * Retrofit callback that hands a successful order payload to NewOrderTeacherActivity.bindOrder.
 * Every other path ends in a toast and none of them call bindOrder: a null bean, a non-zero ret
 * with its server message, ret 0 with null data, and a transport failure.
 */
package com.selvivo.zhixue.ui.order;

import com.selvivo.zhixue.bean.OrderBean;
import com.selvivo.zhixue.bean.OrderBeanItem;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TeacherOrderCallback implements Callback<OrderBean> {
	final NewOrderTeacherActivity activity;
	
	TeacherOrderCallback(NewOrderTeacherActivity activity) {
		this.activity = activity;
	}
	@Override
	public void success(OrderBean bean, Response response) {
		handleOrderResponse(bean, response);
	}

	@Override
	public void failure(RetrofitError error) {
		ToastUtil.show("数据获取失败");
	}
	
	public void handleOrderResponse(OrderBean bean, Response response) {
		if (bean != null) {
			if (bean.getRet() == 0) {
				if (bean.getData() != null) {
					OrderBeanItem item = bean.getData();
					activity.bindOrder(item);
				} else {
					ToastUtil.show("服务器数据错误");
				}						
			} else {
				ToastUtil.show(bean.getErrmsg());
			}
		} else {
			ToastUtil.show("数据解析失败");
		}
	}

}
