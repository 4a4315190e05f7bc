/*
 * Holds a single path string alongside a message string and a long code, each a plain field behind
 * a getter and setter.
 */
package com.selvivo.zhixue.bean;

public class ImageBean {
    private String errmsg;
    private String path;
    /**
     * Primitive long, so an unset code reads as 0.
     */
    private long ret;

    public String getErrmsg() {
        return this.errmsg;
    }

    public String getPath() {
        return this.path;
    }

    public long getRet() {
        return this.ret;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }

}
