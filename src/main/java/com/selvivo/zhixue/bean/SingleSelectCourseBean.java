/*
 * One course option, held as an int id and a String name with plain accessors; an unset id reads 0
 * and an unset name reads null.
 */
package com.selvivo.zhixue.bean;

public class SingleSelectCourseBean {

	private int courId;
	
	private String courName;

	public int getCourId() {
		return courId;
	}

	public String getCourName() {
		return courName;
	}

	public void setCourId(int courId) {
		this.courId = courId;
	}

	public void setCourName(String courName) {
		this.courName = courName;
	}
	
	
}
