/*
 * Wraps a list of comment entries with a numeric ret and an errmsg text, each reachable through
 * its own getter and setter. Data stays null until set, and the list passed to setData is kept as
 * given, not copied.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.util.ArrayList;

public class CrowdFundingCommentList {
    private ArrayList<CrowdFundingCommentItem> data;
    private String errmsg;
    private long ret;

    public ArrayList<CrowdFundingCommentItem> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(ArrayList<CrowdFundingCommentItem> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
