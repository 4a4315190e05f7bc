/*
 * Handles the paged list response for the user's own questions: it merges the new items into the
 * fragment's list, refreshes the adapter and advances the page counter. Whatever the outcome, it
 * stops the refresh spinner and clears the loading flag so the load-more listener may fire again.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;

import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class MyQnaCallback implements Callback {

    final MyQNAFragment fragment;

    MyQnaCallback(MyQNAFragment fragment) {

        this.fragment = fragment;
    }

    public void onAskListLoaded(AskBeansInfo data, Response response) {
        if (data != null) {
            if (data.getRet() == 0) {
                if (data.getData() != null && data.getData().size() > 0) {
                    if (fragment.emptyView.getVisibility() == View.VISIBLE) {
                        fragment.emptyView.setVisibility(View.GONE);
                    }

                    // Whether to append or replace depends on the fragment's page counter when the
                    // response arrives: page 0 replaces the list, and page 2 appends to it.
                    if (fragment.page > 0) {
                        fragment.askBeans.addAll(data.getData());
                    } else {
                        fragment.askBeans = data.getData();
                    }

                    fragment.adapter.updateData(fragment.askBeans);
                    // The counter only advances when items came back, so after an empty page the
                    // next load-more asks for the same page again.
                    fragment.page++;
                }
            } else {
                ToastUtil.show(data.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }

        fragment.refreshLayout.setRefreshing(false);
        fragment.loading = false;
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("数据获取失败");
        fragment.refreshLayout.setRefreshing(false);
        fragment.loading = false;
    }

    @Override
    public void success(Object o, Response response) {
        onAskListLoaded((AskBeansInfo) o, response);
    }
}
