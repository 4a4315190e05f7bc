/*
 * Describes one participation record: the project, the participant, several integer state codes
 * and BigDecimal fees, each with a plain getter and setter. No method derives one field from
 * another, so payFee, for example, is never computed from orderFee, price or attendAmount. Strings
 * and BigDecimals start as null and ints as 0, and that 0 cannot be told apart from a real zero
 * code. Unlike CrowdFundingDetailItem, this class does not implement Serializable.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.math.BigDecimal;

public class CrowdFundingHistoryItem {
    /**
     * attendId is a String while projectId and refUserId are ints, so the two kinds of id are
     * stored and compared differently.
     */
    private String attendId;
    private int attendAmount;
    private int projectId;
    private String theme;
    private BigDecimal price;
    private String cover;
    private String thumbCover;
    private String startTime;
    private String endTime;
    private String address;
    /**
     * payState, submitState, proState, attendState and completeState have no constants or range
     * checks in this class, so any int is accepted and returned unchanged.
     */
    private int payState;
    private int submitState;
    private int proState;
    /**
     * orderFee and payFee are separate BigDecimals, so the two amounts can differ and nothing here
     * reconciles them.
     */
    private BigDecimal orderFee;
    private BigDecimal payFee;
    private int attendState;
    /**
     * Stored as text and never parsed, like startTime and endTime.
     */
    private String attendTime;
    private String realName;
    private int completeState;
    private String userImage;
    /**
     * Spelled refUserId here, whereas CrowdFundingOrderDetailItem uses refUserid, so the property
     * names derived from the getters differ in case between the two classes.
     */
    private int refUserId;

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

    public String getCover() {
        return cover;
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

    public int getProState() {
        return proState;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getRealName() {
        return realName;
    }

    public int getRefUserId() {
        return refUserId;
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

    public String getThumbCover() {
        return thumbCover;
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

    public void setCover(String cover) {
        this.cover = cover;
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

    public void setProState(int proState) {
        this.proState = proState;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefUserId(int refUserId) {
        this.refUserId = refUserId;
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

    public void setThumbCover(String thumbCover) {
        this.thumbCover = thumbCover;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
