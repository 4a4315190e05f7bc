/*
 * Holds one priced factor: an int id, a String factorId and factorName, and a double price. It is
 * Serializable so it can travel inside NewTeacherPriceDataBean's list, and price reads 0.0 until
 * setPrice runs.
 */
package com.selvivo.zhixue.bean.newbean;

import java.io.Serializable;

public class NewTeacherFactorVOListData implements Serializable {

    private int id;
    private String factorId;
    private String factorName;
    private double price;

    public String getFactorId() {
        return factorId;
    }

    public String getFactorName() {
        return factorName;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public void setFactorId(String factorId) {
        this.factorId = factorId;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
