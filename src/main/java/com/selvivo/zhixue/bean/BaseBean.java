/*
 * Holds a primitive ret, an errmsg string and data as a single string rather than a typed list, so
 * this class does no decoding of whatever data contains.
 */
package com.selvivo.zhixue.bean;

public class BaseBean {

	private long ret;
	private String data;
	private String errmsg;

	public String getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
}
