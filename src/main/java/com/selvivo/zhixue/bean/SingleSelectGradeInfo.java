/*
 * Wraps a bare list of SingleSelectGradeBean with an error message and a long code. Unlike
 * SingleSelectCourseInfo, data here is the list itself rather than a SingleSelectData object, and
 * it is null until setData is called.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class SingleSelectGradeInfo {

	private ArrayList<SingleSelectGradeBean> data;
	
	private String errmsg;
	
	private long ret;

	public ArrayList<SingleSelectGradeBean> getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setData(ArrayList<SingleSelectGradeBean> data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
	
	
}
