/*
 * Stores 26 values: ids, state ints, fees, a course name, an order time string and name, address,
 * mobile, image and info strings. Getters and setters copy values in and out one to one, with no
 * validation, so any int can land in a state field. It is the type of OrderBeanItem's infoMap and
 * carries every field of OrderParent, adding allowance, isCard, payFee, payType and tUserId.
 */
package com.selvivo.zhixue.bean;

public class Order {
    /**
     * allowance and payFee are doubles while orderFee and price are ints, so mixing them promotes
     * to double, and results such as 100 - 0.1 are held only approximately.
     */
    private double allowance;
    private int childSex;
    private int completeState;
    private String courname;
    /**
     * isAccreditation, isBackMoney, isCard and isCommented are ints, not booleans, and nothing
     * restricts them to 0 or 1.
     */
    private int isAccreditation;
    private int isBackMoney;
    private int isCard;
    private int isCommented;
    private int orderFee;
    private String orderId;
    /**
     * orderState, payState, completeState and submitState are separate ints; setting one never
     * updates another, so callers must keep them consistent.
     */
    private int orderState;
    /**
     * orderTime is kept as a String, so no date parsing or format check happens here.
     */
    private String orderTime;
    private double payFee;
    private int payState;
    private int payType;
    private int price;
    private String realName;
    private int scheNum;
    private int submitState;
    /**
     * tUserId is a long while userId and teachId are int; under the JavaBeans naming rule
     * getTUserId maps to property TUserId, so a getter-based mapper and a field-based one name it
     * differently.
     */
    private long tUserId;
    private int teachId;
    private String userAddress;
    private int userId;
    private String userImage;
    private String userInfo;
    private String userMobile;

    public double getAllowance() {
        return this.allowance;
    }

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

    public int getIsCard() {
        return this.isCard;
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

    public double getPayFee() {
        return this.payFee;
    }

    public int getPayState() {
        return this.payState;
    }

    public int getPayType() {
        return this.payType;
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

    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    public long getTUserId() {
        return this.tUserId;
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

    public void setAllowance(double allowance) {
        this.allowance = allowance;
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

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public void setOrderFee(int orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * Accepts null; orderId is the only identifier stored as a String here.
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

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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

    public void setTUserId(long tUserId) {
        this.tUserId = tUserId;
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
