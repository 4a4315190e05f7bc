/*
 * Wraps a list of project summaries with a numeric ret and an errmsg text, each with a getter and
 * setter. Data is null until set and is stored as the caller's own List.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.util.List;

public class CrowdFundingList {
    private long ret;
    private String errmsg;
    private List<CrowdFundingListItem> data;

    public List<CrowdFundingListItem> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(List<CrowdFundingListItem> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
