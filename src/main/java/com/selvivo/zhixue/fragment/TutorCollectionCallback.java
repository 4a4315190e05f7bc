/*
 * Handles a page of the collected tutors list. It clears the loading flag and spinner before
 * anything else, appends the returned tutors to the fragment's items, refreshes the adapter and
 * toggles the empty text.
 */
package com.selvivo.zhixue.fragment;

import android.view.View;

import com.selvivo.zhixue.bean.PaihangBean;
import com.selvivo.zhixue.bean.PaihangDataBean;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class TutorCollectionCallback implements Callback {

    final NewTutorCollectionFragment fragment;

    TutorCollectionCallback(NewTutorCollectionFragment fragment) {

        this.fragment = fragment;
    }

    public void onRankingLoaded(PaihangBean data, Response response) {

        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);

        if (data != null) {
            if (data.getRet() == 0L) {
                ArrayList<PaihangDataBean> tutors = data.getData();

                // Results are appended to what earlier pages loaded, and this callback never
                // removes items.
                fragment.items.addAll(tutors);
                fragment.adapter.notifyDataSetChanged();

                if (fragment.items.size() == 0) {
                    fragment.emptyText.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyText.setVisibility(View.GONE);
                }

                // The page advances on every successful response, even an empty one: with no items
                // and an empty page 0, the empty text shows and the next request asks for page 1.
                fragment.page++;
            } else {
                ToastUtil.show(data.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);
        ToastUtil.show("数据获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        onRankingLoaded((PaihangBean) o, response);
    }
}
