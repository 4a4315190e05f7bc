/*
 * Collects the values for one order: ids, a course attribute string, a pay type, a version string
 * and a list of SubmitOrderData time entries. Each has a plain accessor, and none is validated.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class SubmitOrderBean {

	/**
	 * couId is a String and separate from the int courId; each keeps its own value.
	 */
	private String couId;
	
	private int courId;
	
	private String courseAtt;
	
	/**
	 * The list is kept by reference and is null until setData is called.
	 */
	private ArrayList<SubmitOrderData> data;

	private int factorId;
	
	/**
	 * payType is not checked against any set of codes; left unset, it reads 0.
	 */
	private int payType;
	
	/**
	 * teachId is a long here, while TeaInfo.teachId is an int, so copying from TeaInfo widens the
	 * value without loss.
	 */
	private long teachId;
	
	
	private int userId;
	
	private String version;

	public String getCouId() {
		return couId;
	}

	public int getCourId() {
		return courId;
	}

	public String getCourseAtt() {
		return courseAtt;
	}

	public ArrayList<SubmitOrderData> getData() {
		return data;
	}

	

	public int getFactorId() {
		return factorId;
	}

	public int getPayType() {
		return payType;
	}

	public long getTeachId() {
		return teachId;
	}

	public int getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setCouId(String couId) {
		this.couId = couId;
	}

	public void setCourId(int courId) {
		this.courId = courId;
	}

	public void setCourseAtt(String courseAtt) {
		this.courseAtt = courseAtt;
	}

	public void setData(ArrayList<SubmitOrderData> data) {
		this.data = data;
	}

	

	public void setFactorId(int factorId) {
		this.factorId = factorId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setTeachId(long teachId) {
		this.teachId = teachId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	
}
