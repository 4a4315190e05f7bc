/*
 * Holds one notification payload as String fields with plain accessors. notifyType is text too, so
 * the numeric codes listed on it are stored as strings such as "1" and must be compared as
 * strings, not as ints.
 */
package com.selvivo.zhixue.bean;

public class PushData {

	private String teachId;
	
	private String aId;
	
	private String orderId;
	
	/**
	 * 0-老师上头条   1-开课通知   2-约课通知(家长主动发)  3-约课通知（服务商通知学员）  4-请老师赶快批改作业  5-家长提出了评论  6-有家长向你咨询课程
	 */
	private String notifyType;
	
	private String url;
	
	
	/**
	 * The accessor pair for the aId field is spelled AId.
	 */
	public String getAId() {
		return aId;
	}

	public String getNotifyType() {
		return notifyType;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTeachId() {
		return teachId;
	}

	public String getUrl() {
		return url;
	}

	

	

	public void setAId(String aId) {
		this.aId = aId;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setTeachId(String teachId) {
		this.teachId = teachId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	
	
}
