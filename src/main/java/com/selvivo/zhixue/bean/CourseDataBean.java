/*
 * Holds one course entry as a mutable record: an int id, a name, an icon string and two lists, one
 * of CourseChildBean children and one of NewCourseListVOListData items. Each is read and replaced
 * whole through its getter and setter.
 */
package com.selvivo.zhixue.bean;

import com.selvivo.zhixue.bean.newbean.NewCourseListVOListData;

import java.util.ArrayList;

public class CourseDataBean {

	/**
	 * Both list fields start null, and the setters keep the caller's list itself rather than a
	 * copy, so later changes to that list show up here.
	 */
	private ArrayList<CourseChildBean> children;
	private int courId;
	private String courName;
	private ArrayList<NewCourseListVOListData> factorVOList;
	private String icon;
	public ArrayList<CourseChildBean> getChildren() {
		return children;
	}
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
	public void setChildren(ArrayList<CourseChildBean> children) {
		this.children = children;
	}
	public void setCourId(int courId) {
		this.courId = courId;
	}
	public void setCourName(String courName) {
		this.courName = courName;
	}
	public void setFactorVOList(ArrayList<NewCourseListVOListData> factorVOList) {
		this.factorVOList = factorVOList;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}

}
