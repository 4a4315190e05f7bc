/*
 * Wraps a list of participation records with a numeric ret and an errmsg text. The field is
 * declared as List, so any List implementation may be set, and it is stored as given rather than
 * copied.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.util.List;

public class CrowdFundingHistory {
    private long ret;
    private String errmsg;
    private List<CrowdFundingHistoryItem> data;

    public List<CrowdFundingHistoryItem> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(List<CrowdFundingHistoryItem> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
