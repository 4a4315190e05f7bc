/*
 * Wraps a list of ReserveClass entries with a long ret and an errmsg string. The list is null
 * until setData runs, and the getter returns it directly, so a caller's edits change this bean.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class ReserveClassesBean {

    private String errmsg;
    private ArrayList<ReserveClass> data;
    private long ret;

    public ArrayList<ReserveClass> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(ArrayList<ReserveClass> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
