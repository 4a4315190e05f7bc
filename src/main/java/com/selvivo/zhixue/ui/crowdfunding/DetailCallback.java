/*
 * Receives the project detail for CrowdFundingDetailActivity, stores it in the activity's
 * projectDetail field and passes it to the adapter. A null body, a non-zero ret and a missing data
 * object each show a different toast, and a transport failure shows a connection error. In all
 * those cases the adapter is left unchanged.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingDetail;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取众筹详情回调
 */
class DetailCallback implements Callback<CrowdFundingDetail>{
    final CrowdFundingDetailActivity activity;

    DetailCallback(CrowdFundingDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetail(CrowdFundingDetail detailResult, Response response){
        if(detailResult != null){
            if(detailResult.getRet() == 0){
              // Assigned even when data is null, so a ret 0 reply without data clears any detail
              // held before.
              activity.projectDetail  = detailResult.getData();
                if(activity.projectDetail != null){
                    activity.adapter.setDetail(activity.projectDetail);
                }else{
                    ToastUtil.show("众筹数据解析失败");
                }
            }else{
                ToastUtil.show(""+detailResult.getErrmsg());
            }
        }else{
            ToastUtil.show("获取众筹详情失败");
        }
    }
    @Override
    public void success(CrowdFundingDetail crowdFundingDetail, Response response) {
        handleDetail(crowdFundingDetail,response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("连接服务器失败");
    }
}
