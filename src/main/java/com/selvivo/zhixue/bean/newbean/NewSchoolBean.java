/*
 * Wraps a list of NewSchoolData with errmsg and the long ret; data is null until setData runs.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewSchoolBean {

	private ArrayList<NewSchoolData> data;
	private String errmsg;
	private long ret;
	public ArrayList<NewSchoolData> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<NewSchoolData> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
