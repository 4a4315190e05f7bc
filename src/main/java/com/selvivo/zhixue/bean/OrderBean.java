/*
 * Wraps a single OrderBeanItem with a message string and a long code; nothing here checks the code
 * before data is read.
 */
package com.selvivo.zhixue.bean;

public class OrderBean {
    private OrderBeanItem data;
    private String errmsg;
    /**
     * Primitive long, so it reads 0 when unset.
     */
    private long ret;

    public OrderBeanItem getData() {
        return this.data;
    }

    public String getErrmsg() {
        return this.errmsg;
    }

    public long getRet() {
        return this.ret;
    }

    public void setData(OrderBeanItem data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }

}
