/*
 * Wraps a LoginInfo payload with a message and a boxed Long code, set and read without checks.
 */
package com.selvivo.zhixue.bean;

public class LoginResult {

    /** 登录返回数据 */
    private LoginInfo data;
    /** 返回信息 */
    private String errmsg;
    /** 返回编号 */
    private Long ret;

    public LoginInfo getData() {
        return this.data;
    }

    public String getErrmsg() {
        return this.errmsg;
    }

    /**
     * Returns a Long that is null until set, so unboxing it, as in getRet() == 0, throws
     * NullPointerException.
     */
    public Long getRet() {
        return this.ret;
    }

    public void setData(LoginInfo data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(Long ret) {
        this.ret = ret;
    }

}
