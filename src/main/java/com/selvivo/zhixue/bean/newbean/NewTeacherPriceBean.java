/*
 * Wraps a list of NewTeacherPriceDataBean rows with a long ret and an errmsg string. Every class
 * in that nesting, down to NewTeacherFactorVOListData, implements Serializable, so the whole tree
 * can pass through Java serialization.
 */
package com.selvivo.zhixue.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewTeacherPriceBean implements Serializable {

    private String errmsg;
    private ArrayList<NewTeacherPriceDataBean> data;
    private long ret;

    public ArrayList<NewTeacherPriceDataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(ArrayList<NewTeacherPriceDataBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }


}
