/*
 * Handles a page of tutor rankings for the tutor list. It clears the loading flag and spinner on
 * every response, restarts the list when a refresh is pending and appends the new tutors. It then
 * shows either the list or the header image, depending on whether any tutors exist.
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

class TutorListRankingCallback implements Callback {

    final NewTutorListFragment fragment;

    TutorListRankingCallback(NewTutorListFragment fragment) {

        this.fragment = fragment;
    }

    public void onRankingLoaded(PaihangBean data, Response response) {
        fragment.loading = false;
        fragment.swipeRefresh.setRefreshing(false);

        if (data != null) {
            if (data.getRet() == 0L) {
                ArrayList<PaihangDataBean> rankList = data.getData();

                // A pending refresh empties the list and resets page to 0 before appending, so
                // after this response page is 1 and only this page's rows are shown.
                if (fragment.refreshPending) {
                    fragment.rankList.clear();
                    fragment.tutorAdapter.notifyDataSetChanged();
                    fragment.page = 0;
                }

                // Only a successful response clears the flag, so after an error or failure the
                // next success still restarts the list.
                fragment.refreshPending = false;

                fragment.rankList.addAll(rankList);

                if (fragment.rankList.size() == 0) {
                    fragment.recyclerView.setVisibility(View.INVISIBLE);
                    fragment.headerImage.setVisibility(View.VISIBLE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.headerImage.setVisibility(View.INVISIBLE);
                }

                fragment.tutorAdapter.notifyDataSetChanged();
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
        fragment.swipeRefresh.setRefreshing(false);
        ToastUtil.show("数据获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        onRankingLoaded((PaihangBean) o, response);
    }
}
