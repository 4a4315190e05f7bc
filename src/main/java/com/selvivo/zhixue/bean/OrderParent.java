/*
 * Stores 21 values, from ids and state ints to a course name, an order time string and name,
 * address, mobile, image and info strings. Each getter and setter copies one field in or out, with
 * no validation or cross-field updates. Its fields are a subset of Order's, which adds allowance,
 * isCard, payFee, payType and tUserId.
 */
package com.selvivo.zhixue.bean;

public class OrderParent {
    /**
     * childSex is an int with default 0, so an unset value and a stored 0 cannot be told apart.
     */
    private int childSex;
    private int completeState;
    private String courname;
    /**
     * isAccreditation, isBackMoney and isCommented are ints, not booleans, and nothing here limits
     * them to 0 or 1.
     */
    private int isAccreditation;
    private int isBackMoney;
    private int isCommented;
    /**
     * orderFee and price are ints, so a fractional amount such as 12.5 must be converted by the
     * caller before it fits.
     */
    private int orderFee;
    private String orderId;
    /**
     * orderState, payState, completeState and submitState are set one by one; changing one leaves
     * the others as they were.
     */
    private int orderState;
    /**
     * orderTime is a String, so no date parsing or format check happens here.
     */
    private String orderTime;
    private int payState;
    private int price;
    private String realName;
    private int scheNum;
    private int submitState;
    private int teachId;
    private String userAddress;
    /**
     * userId and teachId are ints here, while Order holds its extra tUserId as a long.
     */
    private int userId;
    private String userImage;
    private String userInfo;
    private String userMobile;

    public int getChildSex() {
        return this.childSex;
    }

    public int getCompleteState() {
        return this.completeState;
    }

    public String getCourname() {
        return this.courname;
    }

    public int getIsAccreditation() {
        return this.isAccreditation;
    }

    public int getIsBackMoney() {
        return this.isBackMoney;
    }

    public int getIsCommented() {
        return this.isCommented;
    }

    public int getOrderFee() {
        return this.orderFee;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getOrderState() {
        return this.orderState;
    }

    public String getOrderTime() {
        return this.orderTime;
    }

    public int getPayState() {
        return this.payState;
    }

    public int getPrice() {
        return this.price;
    }

    public String getRealName() {
        return this.realName;
    }

    public int getScheNum() {
        return this.scheNum;
    }

    public int getSubmitState() {
        return this.submitState;
    }

    public int getTeachId() {
        return this.teachId;
    }

    public String getUserAddress() {
        return this.userAddress;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserImage() {
        return this.userImage;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public String getUserMobile() {
        return this.userMobile;
    }

    public void setChildSex(int childSex) {
        this.childSex = childSex;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }

    public void setCourname(String courname) {
        this.courname = courname;
    }

    public void setIsAccreditation(int isAccreditation) {
        this.isAccreditation = isAccreditation;
    }

    public void setIsBackMoney(int isBackMoney) {
        this.isBackMoney = isBackMoney;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public void setOrderFee(int orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * Accepts null; orderId is the only identifier held as a String.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScheNum(int scheNum) {
        this.scheNum = scheNum;
    }

    public void setSubmitState(int submitState) {
        this.submitState = submitState;
    }

    public void setTeachId(int teachId) {
        this.teachId = teachId;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

}
