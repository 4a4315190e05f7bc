/*
 * Holds one order row: course and factor names, orderId and orderTime strings, the amounts
 * allowance and payFee, several int state codes, a scheNum count and the user's id, name and
 * image. All of them are independent fields with no cross-checks between them.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewOrderListData {

	/**
	 * allowance and payFee are doubles with no rounding here, so display code must format them
	 * itself: 12.5 prints as 12.5, not 12.50.
	 */
	private double allowance;
	/**
	 * completeState, isCommented, orderState, payState, payType and submitState are bare int
	 * codes; nothing here limits their range or names their values, and each defaults to 0 until
	 * set.
	 */
	private int completeState;
	private String courName;
	private String factorName;
	private int isCommented;
	private String orderId;
	private int orderState;
	/**
	 * orderTime is a String, so nothing here parses it or checks its format.
	 */
	private String orderTime;
	private double payFee;
	private int payState;
	private int payType;
	private String realName;
	private int scheNum;
	private int submitState;
	/**
	 * userId is a long here, whereas NewConfirmCourseSettingsBean holds userId as an int, so
	 * passing one into the other needs a cast that drops bits above the int range.
	 */
	private long userId;
	private String userImage;
	public double getAllowance() {
		return allowance;
	}
	public int getCompleteState() {
		return completeState;
	}
	public String getCourName() {
		return courName;
	}
	public String getFactorName() {
		return factorName;
	}
	public int getIsCommented() {
		return isCommented;
	}
	public String getOrderId() {
		return orderId;
	}
	public int getOrderState() {
		return orderState;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public double getPayFee() {
		return payFee;
	}
	public int getPayState() {
		return payState;
	}
	public int getPayType() {
		return payType;
	}
	public String getRealName() {
		return realName;
	}
	public int getScheNum() {
		return scheNum;
	}
	public int getSubmitState() {
		return submitState;
	}
	public long getUserId() {
		return userId;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setAllowance(double allowance) {
		this.allowance = allowance;
	}
	public void setCompleteState(int completeState) {
		this.completeState = completeState;
	}
	public void setCourName(String courName) {
		this.courName = courName;
	}
	public void setFactorName(String factorName) {
		this.factorName = factorName;
	}
	public void setIsCommented(int isCommented) {
		this.isCommented = isCommented;
	}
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
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setScheNum(int scheNum) {
		this.scheNum = scheNum;
	}
	public void setSubmitState(int submitState) {
		this.submitState = submitState;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	
}
