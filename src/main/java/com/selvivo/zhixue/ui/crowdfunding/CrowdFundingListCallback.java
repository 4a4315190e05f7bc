/*
 * Handles the server reply for one page of the crowdfunding list and writes the result straight
 * into the activity's shared state: the item list, the adapter, the page counter, the loading flag
 * and the empty or list view. Both reply paths stop the refresh spinner and clear the loading flag
 * first, so the scroll and refresh listeners can request again. Only a reply with ret 0 adds items
 * and advances the page; an error code or a null body just shows a toast.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.view.View;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingList;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingListItem;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CrowdFundingListCallback implements Callback<CrowdFundingList> {
    final CrowdFundingListActivity activity;

    CrowdFundingListCallback(CrowdFundingListActivity activity) {
        this.activity = activity;
    }

    public void handleList(CrowdFundingList crowdFundingList, Response response) {
        activity.refreshLayout.setRefreshing(false);
        activity.loading = false;
        if (crowdFundingList != null) {
            if (crowdFundingList.getRet() == 0) {
                List<CrowdFundingListItem> items = crowdFundingList
                        .getData();
                boolean isNotEmpty;
                // The check runs before addAll because the choice of notification depends on
                // whether the list was empty before this page.
                if (activity.items.size() == 0) {
                    isNotEmpty = false;
                } else {
                    isNotEmpty = true;
                }
                activity.items.addAll(items);

                if (isNotEmpty) {
                    // The range starts at the old size; with 10 items held and 5 received, the
                    // list grows to 15 and items 10 to 14 are announced.
                    activity.adapter.notifyItemRangeInserted(activity.items
                            .size() - items.size(), items.size());
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
                // The page only advances on a successful reply, so a failed page is requested
                // again with the same number.
                activity.page++;
                // The visibility is decided after the merge, so an empty first page shows the
                // empty view instead of a blank list.
                if (activity.items.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    activity.recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.show(crowdFundingList.getErrmsg());
            }
        } else {
            ToastUtil.show("列表请求失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.refreshLayout.setRefreshing(false);
        activity.loading = false;
        ToastUtil.show("列表请求失败");
    }

    @Override
    public void success(CrowdFundingList crowdFundingList, Response
            response) {
        handleList(crowdFundingList, response);
    }
}
