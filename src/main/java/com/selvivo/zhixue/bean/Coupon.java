/*
 * Holds one coupon record with thirteen fields. Every field carries Gson's @Expose, so a Gson
 * built with excludeFieldsWithoutExposeAnnotation still reads and writes all of them. The class
 * also implements Serializable, so instances can pass through Java serialization.
 */
package com.selvivo.zhixue.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Coupon implements Serializable {
	@Expose
	private String couConfig;
	@Expose
	private String couDesc;
	/**
	 * couFee is a double, so amounts carry binary floating-point rounding. couId and orderId are
	 * strings, while userId and useState are ints that read 0 when absent.
	 */
	@Expose
	private double couFee;
	@Expose
	private String couId;
	@Expose
	private String couTopic;
	@Expose
	private String couType;
	/**
	 * coueTime, cousTime, createTime and useTime are stored as the raw strings they were given.
	 * Nothing here parses them or checks their order against one another.
	 */
	@Expose
	private String coueTime;
	@Expose
	private String cousTime;
	@Expose
	private String createTime;
	@Expose
	private String orderId;
	/**
	 * The class does not interpret the values of useState; if input leaves it unset, it reads 0.
	 */
	@Expose
	private int useState;
	@Expose
	private String useTime;
	@Expose
	private int userId;

	public String getCouConfig() {
		return couConfig;
	}

	public String getCouDesc() {
		return couDesc;
	}

	public double getCouFee() {
		return couFee;
	}

	public String getCouId() {
		return couId;
	}

	public String getCouTopic() {
		return couTopic;
	}

	public String getCouType() {
		return couType;
	}

	public String getCoueTime() {
		return coueTime;
	}

	public String getCousTime() {
		return cousTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public int getUseState() {
		return useState;
	}

	public String getUseTime() {
		return useTime;
	}

	public int getUserId() {
		return userId;
	}

	public void setCouConfig(String couConfig) {
		this.couConfig = couConfig;
	}

	public void setCouDesc(String couDesc) {
		this.couDesc = couDesc;
	}

	public void setCouFee(double couFee) {
		this.couFee = couFee;
	}

	public void setCouId(String couId) {
		this.couId = couId;
	}

	public void setCouTopic(String couTopic) {
		this.couTopic = couTopic;
	}

	public void setCouType(String couType) {
		this.couType = couType;
	}

	public void setCoueTime(String coueTime) {
		this.coueTime = coueTime;
	}

	public void setCousTime(String cousTime) {
		this.cousTime = cousTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setUseState(int useState) {
		this.useState = useState;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
