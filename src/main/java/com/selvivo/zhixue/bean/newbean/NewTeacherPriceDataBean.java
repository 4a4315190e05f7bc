/*
 * Groups one course, given by an int courId and courName, with its list of
 * NewTeacherFactorVOListData price factors. It is the element type of NewTeacherPriceBean's data
 * list.
 */
package com.selvivo.zhixue.bean.newbean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewTeacherPriceDataBean implements Serializable {

    private int courId;
    private String courName;
    /**
     * Null until set; the getter returns this same list, not a copy.
     */
    private ArrayList<NewTeacherFactorVOListData> factorVOList;

    public int getCourId() {
        return courId;
    }

    public String getCourName() {
        return courName;
    }

    public ArrayList<NewTeacherFactorVOListData> getFactorVOList() {
        return factorVOList;
    }

    public void setCourId(int courId) {
        this.courId = courId;
    }

    public void setCourName(String courName) {
        this.courName = courName;
    }

    public void setFactorVOList(ArrayList<NewTeacherFactorVOListData> factorVOList) {
        this.factorVOList = factorVOList;
    }
}
