/*
 * Retrofit callback for one page of collected questions. It fills QuestionCollectFragment's asks
 * list and advances its page counter. In every outcome it stops the swipe-refresh spinner and
 * clears the loading flag, so another page can be requested.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectListCallback implements retrofit.Callback {

	final QuestionCollectFragment fragment;

	CollectListCallback(QuestionCollectFragment fragment) {
		this.fragment = fragment;
	}

	public void handleResult(AskBeansInfo askBeansInfo, Response response) {
		if (askBeansInfo != null) {
			if (askBeansInfo.getRet() == 0) {
				if (askBeansInfo.getData().size() > 0) {
					// Page 0 replaces the list with the returned data; later pages append to it.
					// An empty page changes neither the list nor the counter, so the next request
					// asks for the same page again.
					if (fragment.page > 0) {
						fragment.asks.addAll(askBeansInfo.getData());
					} else {
						fragment.asks = askBeansInfo.getData();
					}

					fragment.askAdapter.updateData(fragment.asks);
					fragment.page++;
				}

			} else {
				ToastUtil.show(askBeansInfo.getErrmsg());
			}
		} else {
			ToastUtil.show("数据解析失败");
		}

		fragment.swipeRefresh.setRefreshing(false);
		fragment.loading = false;
	}

	@Override
	public void failure(RetrofitError error) {
		ToastUtil.show("数据获取失败");
		fragment.swipeRefresh.setRefreshing(false);
		fragment.loading = false;
	}

	@Override
	public void success(Object object, Response response) {
		handleResult((AskBeansInfo) object, response);
	}
}
