/*
 * Retrofit callback for one page of tutor rankings. Success and failure both clear the loading
 * flag, stop the refresh spinner and re-enable the filters. A good page is appended to the tutor
 * list, after a reset when one is pending, and then the page index advances.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.bean.PaihangBean;
import com.selvivo.zhixue.bean.PaihangDataBean;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RankingCallback implements Callback {

    final NewTutorListActivity activity;

    RankingCallback(NewTutorListActivity activity) {
        this.activity = activity;
    }

    public void handleRanking(PaihangBean bean, Response response) {
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        activity.setFilterClickable(true);
        if (bean != null && bean.getRet() == 0) {
            ArrayList<PaihangDataBean> currentTutors = bean.getData();
            // A pending refresh drops the old rows and restarts paging at 0 before this page is
            // appended.
            if (activity.needRefresh) {
                activity.tutorList.clear();
                activity.pageIndex = 0;
            }
            activity.needRefresh = false;
            int oldSize = activity.tutorList.size();
            activity.tutorList.addAll(currentTutors);
            if (activity.tutorList.size() == 0) {
                activity.recyclerView.setVisibility(View.INVISIBLE);
                activity.tipImage.setVisibility(View.VISIBLE);
            } else {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.tipImage.setVisibility(View.INVISIBLE);
            }
            // An empty list before the append needs a full redraw; otherwise only the new range is
            // announced. For example, 20 old rows plus 10 new rows notify positions 20 to 29.
            if (oldSize == 0) {
                activity.tutorAdapter.notifyDataSetChanged();
            } else {
                activity.tutorAdapter.notifyItemRangeInserted(oldSize, currentTutors.size());
            }
            // The index counts loaded pages, so after a reset it becomes 1.
            activity.pageIndex += 1;
        } else if (bean != null) {
            ToastUtil.show("数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        activity.setFilterClickable(true);
        ToastUtil.show("排行列表获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleRanking((PaihangBean) o, response);
    }
}
