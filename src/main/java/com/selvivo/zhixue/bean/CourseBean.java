/*
 * Pairs a primitive ret and an errmsg with a list of CourseDataBean entries. getData returns the
 * stored list itself, and that list is null until setData is called.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

/**
 * 课程列表
 * 
 * 
 */
public class CourseBean {

	private long ret;
	private String errmsg;
	private ArrayList<CourseDataBean> data;

	public ArrayList<CourseDataBean> getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setData(ArrayList<CourseDataBean> data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
}
