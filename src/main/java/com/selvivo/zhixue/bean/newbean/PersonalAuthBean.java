/*
 * Wraps one PersonalAuthData payload with a long ret and an errmsg string. It holds no logic, and
 * data is null until setData runs, so readers must check it before use.
 */
package com.selvivo.zhixue.bean.newbean;

public class PersonalAuthBean {

    private String errmsg;
    private PersonalAuthData data;
    private long ret;

    public PersonalAuthData getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public long getRet() {
        return ret;
    }

    public void setData(PersonalAuthData data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
