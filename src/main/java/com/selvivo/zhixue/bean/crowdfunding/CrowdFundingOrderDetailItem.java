/*
 * Holds one order's details as fields with a plain getter and setter each and no logic. Its fields
 * largely mirror CrowdFundingHistoryItem with the same names and types, but it lacks cover,
 * thumbCover and proState, and spells refUserid with a lower-case i. Nothing links the fee fields
 * to price or attendAmount, and ints default to 0 until set.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.math.BigDecimal;

public class CrowdFundingOrderDetailItem {
    private String attendId;
    /**
     * The getter and setter are getRefUserid and setRefUserid, so the property name is
     * "refUserid". Renaming it to match the other class changes that name.
     */
    private int refUserid;
    private String theme;
    private BigDecimal price;
    /**
     * completeState, submitState, payState and attendState are plain ints with no constants or
     * range checks, so any value that is set comes back unchanged.
     */
    private int completeState;
    private int submitState;
    /**
     * orderFee and payFee are separate BigDecimals that start as null, so reading one before it is
     * set gives null, not zero.
     */
    private BigDecimal orderFee;
    private BigDecimal payFee;
    private int payState;
    /**
     * startTime, endTime and attendTime are kept as unparsed strings.
     */
    private String startTime;
    private String endTime;
    private int attendState;
    private int projectId;
    private String realName;
    private String address;
    private int attendAmount;
    private String attendTime;
    private String userImage;

    public String getAddress() {
        return address;
    }

    public int getAttendAmount() {
        return attendAmount;
    }

    public String getAttendId() {
        return attendId;
    }

    public int getAttendState() {
        return attendState;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public int getCompleteState() {
        return completeState;
    }

    public String getEndTime() {
        return endTime;
    }

    public BigDecimal getOrderFee() {
        return orderFee;
    }

    public BigDecimal getPayFee() {
        return payFee;
    }

    public int getPayState() {
        return payState;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getRealName() {
        return realName;
    }

    public int getRefUserid() {
        return refUserid;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getSubmitState() {
        return submitState;
    }

    public String getTheme() {
        return theme;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttendAmount(int attendAmount) {
        this.attendAmount = attendAmount;
    }

    public void setAttendId(String attendId) {
        this.attendId = attendId;
    }

    public void setAttendState(int attendState) {
        this.attendState = attendState;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderFee(BigDecimal orderFee) {
        this.orderFee = orderFee;
    }

    public void setPayFee(BigDecimal payFee) {
        this.payFee = payFee;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefUserid(int refUserid) {
        this.refUserid = refUserid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
