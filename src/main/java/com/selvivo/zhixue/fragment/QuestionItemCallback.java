/*
 * Handles one page of questions for a question tab. The page the request asked for, not the
 * fragment's current counter, decides whether results replace or extend the list, and the counter
 * is then set to one past that page. Each view reference is null-checked before use, and every
 * path stops the spinner and clears the loading flag.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;

import com.selvivo.zhixue.bean.AskBeansInfo;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class QuestionItemCallback implements Callback {

    final QuestionItemFragment fragment;
    /** The page this request asked for: two first-page loads in flight must not append. */
    final int requestedPage;

    QuestionItemCallback(QuestionItemFragment fragment, int requestedPage) {

        this.fragment = fragment;
        this.requestedPage = requestedPage;
    }

    public void onAskListLoaded(AskBeansInfo data, Response response) {
        if (data != null) {
            if (data.getRet() == 0 && data.getData() != null) {
                if (data.getData().size() > 0) {
                    if (fragment.emptyImage != null && fragment.emptyImage.getVisibility() == View.VISIBLE) {
                        fragment.emptyImage.setVisibility(View.GONE);
                    }

                    // Page 0 replaces the list, while page 3 appends to it.
                    if (requestedPage > 0) {
                        fragment.askItems.addAll(data.getData());
                    } else {
                        fragment.askItems = data.getData();
                    }

                    if (fragment.adapter != null) {
                        fragment.adapter.updateData(fragment.askItems);
                    }

                    if (requestedPage == 0 && fragment.listView != null) {
                        fragment.listView.setSelection(0);
                    }
                    // This is set from the request instead of incremented: if two page-0 loads
                    // both succeed, each leaves page at 1 rather than 2.
                    fragment.page = requestedPage + 1;
                } else {
                    // An empty page 0 still replaces the list, so an emptied result clears old
                    // items. An empty later page changes nothing, so the counter stays put and the
                    // same page is asked for next time.
                    if (requestedPage <= 0) {
                        fragment.askItems = data.getData();
                        if (fragment.adapter != null) {
                            fragment.adapter.updateData(fragment.askItems);
                        }
                    }
                }
            } else {
                ToastUtil.show(data.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.loading = false;
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("数据获取失败");
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.loading = false;
    }

    @Override
    public void success(Object o, Response response) {
        onAskListLoaded((AskBeansInfo) o, response);
    }
}
