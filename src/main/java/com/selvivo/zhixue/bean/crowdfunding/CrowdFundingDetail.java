/*
 * Pairs a single project detail object with a numeric ret and an errmsg text. The three fields are
 * set and read independently, and data stays null until setData is called.
 */
package com.selvivo.zhixue.bean.crowdfunding;

public class CrowdFundingDetail {
    private long ret;
    private String errmsg;
    private CrowdFundingDetailItem data;

    public CrowdFundingDetailItem getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(CrowdFundingDetailItem data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
