/*
 * Handles the reply for one page of a project's comments on CrowdFundingDetailActivity, and it
 * writes into that activity's comments list, page counter and loading flag. Success and failure
 * both clear loading first, so the detail scroll listener can ask for the next page. On success,
 * handleCommentList appends the page to the list, or replaces the list when page is 0. It then
 * advances page and gives the whole list to the adapter.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingCommentItem;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingCommentList;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 评论列表回调
 */
class CommentListCallback implements Callback<CrowdFundingCommentList>{

    final CrowdFundingDetailActivity activity;

    CommentListCallback(CrowdFundingDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentList( CrowdFundingCommentList listResult, Response response){
        if(listResult != null){
            if(listResult.getRet() == 0){
              ArrayList<CrowdFundingCommentItem> comments = listResult.getData();
                if(comments != null) {
                    // Page 0 means a first load, so any older comments are dropped; later pages
                    // are appended to what is already held.
                    if(activity.page == 0){
                        activity.comments.clear();
                    }
                    activity.comments.addAll(comments);
                    // page advances only when data arrived, so a rejected or empty reply leaves
                    // the same page number for the next request.
                    activity.page++;
                    activity.adapter.updateComments(activity.comments);
                }else{
                    ToastUtil.show("众筹数据解析失败");
                }
            }else{
                // A non-zero ret is a rejection from the server; concatenating with an empty
                // string turns a null errmsg into the text null.
                ToastUtil.show(""+listResult.getErrmsg());
            }
        }else{
            ToastUtil.show("获取众筹详情失败");
        }
    }
    @Override
    public void success(CrowdFundingCommentList crowdFundingCommentList, Response response) {
        // Cleared on every outcome, including a null body, so the next scroll to the end can load
        // again.
        activity.loading = false;
        handleCommentList(crowdFundingCommentList,response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.loading = false;
        ToastUtil.show("连接服务器失败");
    }
}
