/*
 * Retrofit callback for one page of orders in NewOrderListActivity. Success and failure both clear
 * the loading flag and stop the refresh spinner, which lets the scroll listener ask for another
 * page. On ret 0 the page is appended and page goes up by one, then the empty text or the list is
 * shown depending on whether any orders exist.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewOrderListBean;
import com.selvivo.zhixue.bean.newbean.NewOrderListData;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderListCallback implements Callback<NewOrderListBean> {
	final NewOrderListActivity activity;
	
	OrderListCallback(NewOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(NewOrderListBean bean, Response response) {
		handleOrderListResponse(bean, response);
	}

	@Override
	public void failure(RetrofitError error) {
		activity.loading = false;
		activity.swipeRefresh.setRefreshing(false);
		ToastUtil.show("订单列表请求失败");
	}
	
	public void handleOrderListResponse(NewOrderListBean orderListBean, Response response) {
		activity.loading = false;
		activity.swipeRefresh.setRefreshing(false);
		if (orderListBean != null) {
			if (orderListBean.getRet() == 0) {
				ArrayList<NewOrderListData> data = orderListBean.getData();
				activity.orders.addAll(data);
				activity.adapter.notifyDataSetChanged();
				// page only advances on ret 0, so a failed or rejected request fetches the same
				// page again next time.
				activity.page++;
				if (activity.orders.size() == 0) {
					activity.emptyText.setVisibility(View.VISIBLE);
					activity.recyclerView.setVisibility(View.GONE);
				} else {
					activity.emptyText.setVisibility(View.GONE);
					activity.recyclerView.setVisibility(View.VISIBLE);					
				}
			} else {
				ToastUtil.show(orderListBean.getErrmsg());
			}
		}
	}

}
