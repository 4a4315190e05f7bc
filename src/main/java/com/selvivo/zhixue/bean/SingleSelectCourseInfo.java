/*
 * Wraps a SingleSelectData with an error message and a primitive long code, which reads 0 when
 * unset, unlike the boxed ret in SchoolList.
 */
package com.selvivo.zhixue.bean;

public class SingleSelectCourseInfo {

	private SingleSelectData data;
	
	private String errmsg;
	
	private long ret;

	public SingleSelectData getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setData(SingleSelectData data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}
	
	
}
