/*
 * Wraps a list of uploaded-picture entries with a numeric ret and an errmsg text. The ArrayList
 * passed to setData is stored itself, so the wrapper and the caller share it, and data is null
 * until set.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.util.ArrayList;

public class UploadCrowdFundingCommPic {
    private long ret;
    private String errmsg;
    private ArrayList<UploadCrowdFundingCommPicBean> data;

    public ArrayList<UploadCrowdFundingCommPicBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(ArrayList<UploadCrowdFundingCommPicBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
