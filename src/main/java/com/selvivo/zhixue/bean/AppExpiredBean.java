/*
 * Holds a primitive ret, a boolean data flag and an errmsg string. Because ret and data are
 * primitives, an unset ret reads 0 and an unset data reads false.
 */
package com.selvivo.zhixue.bean;

/**
 * App过期检查结果
 */
public class AppExpiredBean {

	private long ret;
	private boolean data;
	private String errmsg;

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public boolean isData() {
		return data;
	}

	public void setData(boolean data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
}
