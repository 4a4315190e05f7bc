/*
 * Wraps one NewTeacherDetailData object with errmsg and the long ret; data stays null until
 * setData runs.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewTeacherDetailBean {

	private NewTeacherDetailData data;
	private String errmsg;
	private long ret;
	public NewTeacherDetailData getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(NewTeacherDetailData data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
