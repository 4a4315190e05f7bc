/*
 * Wraps a single NewTeacherCommentsListData object, not a list, with errmsg and ret, so callers
 * reach the comments through getData().getResult().
 */
package com.selvivo.zhixue.bean.newbean;

public class NewTeacherCommentsListBean {

	private NewTeacherCommentsListData data;
	private String errmsg;
	private long ret;
	public NewTeacherCommentsListData getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(NewTeacherCommentsListData data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
	
}
