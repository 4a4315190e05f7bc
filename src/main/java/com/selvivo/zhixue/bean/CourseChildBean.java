/*
 * Groups a courId and courName with an icon string and a factorVOList of NewCourseListVOListData
 * items. The accessors store and return the list reference as given, so the caller and this object
 * share one list.
 */
package com.selvivo.zhixue.bean;

import com.selvivo.zhixue.bean.newbean.NewCourseListVOListData;

import java.util.ArrayList;

/**
 * 课程内容
 * 
 * 
 */
public class CourseChildBean {

	private ArrayList<NewCourseListVOListData> factorVOList;
	private String icon;
	/**
	 * courId is an int that starts at 0, while icon, courName and factorVOList start null until
	 * they are set.
	 */
	private int courId;
	private String courName;

	public int getCourId() {
		return courId;
	}

	public String getCourName() {
		return courName;
	}

	public ArrayList<NewCourseListVOListData> getFactorVOList() {
		return factorVOList;
	}

	public String getIcon() {
		return icon;
	}

	public void setCourId(int courId) {
		this.courId = courId;
	}

	public void setCourName(String courName) {
		this.courName = courName;
	}

	public void setFactorVOList(
			ArrayList<NewCourseListVOListData> factorVOList) {
		this.factorVOList = factorVOList;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
