/*
 * Groups four parts into one object: a list of OrderListItemBean entries, a Coupon, an Order under
 * the name infoMap, and a description string.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class OrderBeanItem {
    /**
     * Null until set; setBeanList stores the caller's list itself, so edits to it after the call
     * show up here.
     */
    private ArrayList<OrderListItemBean> beanList;
    private Coupon coupon;
    private Order infoMap;
    private String orderDesc;

    public ArrayList<OrderListItemBean> getBeanList() {
        return this.beanList;
    }

    public Coupon getCoupon() {
        return this.coupon;
    }

    public Order getInfoMap() {
        return this.infoMap;
    }

    public String getOrderDesc() {
        return this.orderDesc;
    }

    public void setBeanList(ArrayList<OrderListItemBean> beanList) {
        this.beanList = beanList;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setInfoMap(Order infoMap) {
        this.infoMap = infoMap;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }
}
