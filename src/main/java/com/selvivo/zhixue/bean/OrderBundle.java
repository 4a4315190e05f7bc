/*
 * Holds a flat set of values: an address, class text, a count, a Coupon, an image path, a mobile,
 * a name, an order id, a price, a sum and a list of time strings. Implementing Serializable lets
 * the whole set pass through Java serialization, which also requires a non-null Coupon to be
 * Serializable. Values are stored as given; none is computed from another.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 订单详情
 */
public class OrderBundle implements Serializable {

    private String address;
    private String classes;
    /**
     * count, price and sum are independent; sum is not computed from price times count, so a
     * caller wanting 3 × 40.0 = 120.0 must set it.
     */
    private int count;
    private Coupon coupon;
    private String imgpath;
    private String mobile;
    private String name;
    private String orderid;
    /**
     * price and sum are doubles, so amounts like 0.1 are held only approximately.
     */
    private double price;
    private double sum;
    /**
     * setTimes keeps the caller's ArrayList; ArrayList and its String elements are Serializable.
     */
    private ArrayList<String> times;

    public String getAddress() {
        return this.address;
    }

    public String getClasses() {
        return this.classes;
    }

    public int getCount() {
        return this.count;
    }

    public Coupon getCoupon() {
        return this.coupon;
    }

    public String getImgpath() {
        return this.imgpath;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getOrderid() {
        return this.orderid;
    }

    public double getPrice() {
        return this.price;
    }

    public double getSum() {
        return this.sum;
    }

    public ArrayList<String> getTimes() {
        return this.times;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public void setTimes(ArrayList<String> times) {
        this.times = times;
    }
}
