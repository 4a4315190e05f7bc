/*
 * Receives one page of history entries for CrowdFundingHistoryActivity and appends it to the
 * activity's histories list. Both the success and failure paths first stop the refresh spinner and
 * clear loading, so pull-to-refresh and the end-of-list scroll listener can request again. On a
 * ret of 0 it sets loadFinished when the page is empty, notifies the adapter, advances page and
 * switches between the empty text and the list.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.view.View;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingHistory;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingHistoryItem;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 历史记录回调
 */
class HistoryCallback implements Callback<CrowdFundingHistory>{

    final CrowdFundingHistoryActivity activity;

    HistoryCallback(CrowdFundingHistoryActivity activity) {
        this.activity = activity;
    }

    public void handleHistoryResult(CrowdFundingHistory result, Response response){
        activity.refreshLayout.setRefreshing(false);
        activity.loading = false;
        if(result != null){
            if(result.getRet() == 0){
                List<CrowdFundingHistoryItem> results = result.getData();
                // An empty list before appending means a first load or a refresh
                // (HistoryRefreshListener clears histories), so a full notifyDataSetChanged is
                // used. Otherwise only the appended range is announced, e.g. 10 held plus 5 new
                // gives notifyItemRangeInserted(15 - 5, 5), which is (10, 5).
                boolean notification = false;
                if(activity.histories.size() == 0){
                    notification = false;
                }else{
                    notification = true;
                }
                // An empty page marks the end, and HistoryScrollListener then stops requesting
                // until a later non-empty page resets the flag.
                if(results.size() == 0){
                    // 完成加载
                    activity.loadFinished = true;
                }else{
                    activity.loadFinished = false;
                }
                activity.histories.addAll(results);
                if(notification){
                    activity.historyAdapter.notifyItemRangeInserted(activity.histories.size() - results.size(), results.size());
                }else{
                    activity.historyAdapter.notifyDataSetChanged();
                }
                // page advances even for an empty page; a refresh resets it to 0.
                activity.page++;
                // Visibility depends on the whole list, not this page, so an empty later page
                // keeps the list shown.
                if(activity.histories.size() == 0){
                    activity.emptyText.setVisibility(View.VISIBLE);
                    activity.historyList.setVisibility(View.GONE);
                }else{
                    activity.emptyText.setVisibility(View.GONE);
                    activity.historyList.setVisibility(View.VISIBLE);
                }
            }else{
                // 返回执行被拒绝返回编码
                ToastUtil.show(result.getErrmsg());
            }
        }else{
            // 解析错误
            ToastUtil.show("列表请求失败");
        }

    }

    @Override
    public void success(CrowdFundingHistory crowdFundingHistory, Response response) {
        handleHistoryResult(crowdFundingHistory, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
        activity.loading = false;
        ToastUtil.show("列表请求失败");
    }
}
