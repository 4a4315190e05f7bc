/*
 * Pairs one order detail object with a numeric ret and an errmsg text through getters and setters.
 * Data stays null until setData is called and is held by reference.
 */
package com.selvivo.zhixue.bean.crowdfunding;

public class CrowdFundingOrderDetail {
    private long ret;
    private String errmsg;
    private CrowdFundingOrderDetailItem data;

    public CrowdFundingOrderDetailItem getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(CrowdFundingOrderDetailItem data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
