/*
 * Holds an error message, a long result code and a success flag with plain accessors. success is
 * set on its own and is not derived from ret; left unset, they read false and 0.
 */
package com.selvivo.zhixue.bean;

public class ResultInfo {

	private String errmsg;
	
	private long ret;
	
	private boolean success;
	
	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
