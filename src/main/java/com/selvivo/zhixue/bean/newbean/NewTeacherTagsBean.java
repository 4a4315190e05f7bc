/*
 * Wraps one NewTeacherTagsData payload with a long ret and an errmsg string. Unlike the price
 * beans it is not Serializable, and data stays null until setData runs.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewTeacherTagsBean {

    private String errmsg;
    private NewTeacherTagsData data;
    private long ret;

    public NewTeacherTagsData getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(NewTeacherTagsData data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }


}
