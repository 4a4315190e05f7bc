/*
 * Wraps a list of NewGradeData with errmsg and the long ret; data is null and ret is 0 until set.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewGradeBean {

	private ArrayList<NewGradeData> data;
	private String errmsg;
	private long ret;
	public ArrayList<NewGradeData> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<NewGradeData> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
