/*
 * Wraps one UserPoint with an error message and a long code. data is null until setData is called,
 * so check it for null before reading the point through it.
 */
package com.selvivo.zhixue.bean;

public class UserPointInfo {

	private UserPoint data;
	
	private String errmsg;
	
	private long ret;

	public UserPoint getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setData(UserPoint data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
	
	
}
