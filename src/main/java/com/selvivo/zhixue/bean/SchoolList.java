/*
 * Wraps a SchoolListCount with an error message and a result code. ret is a boxed Long, so it
 * reads null until set, and unboxing it then throws NullPointerException.
 */
package com.selvivo.zhixue.bean;

public class SchoolList {

	private SchoolListCount data;
	
	private String errmsg;
	
	private Long ret;

	public SchoolListCount getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public Long getRet() {
		return ret;
	}

	public void setData(SchoolListCount data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(Long ret) {
		this.ret = ret;
	}
	
	
}
