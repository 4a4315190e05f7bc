/*
 * Carries a course selection: the int courId and userId, a desc string and a list of
 * NewConfirmVOListData entries, set and read through plain accessors.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewConfirmCourseSettingsBean {

	/**
	 * courId and userId are ints and default to 0, so an unset id can't be told apart from an id
	 * of 0.
	 */
	private int  courId;
	private String desc;
	private ArrayList<NewConfirmVOListData> factorVOList;
	private int userId;
	public int getCourId() {
		return courId;
	}
	public String getDesc() {
		return desc;
	}
	public ArrayList<NewConfirmVOListData> getFactorVOList() {
		return factorVOList;
	}
	public int getUserId() {
		return userId;
	}
	public void setCourId(int courId) {
		this.courId = courId;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setFactorVOList(ArrayList<NewConfirmVOListData> factorVOList) {
		this.factorVOList = factorVOList;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
}
