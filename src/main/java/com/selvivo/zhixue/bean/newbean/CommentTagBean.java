/*
 * Wraps a list of CommentTagData items with errmsg and the long ret; data is null until setData
 * runs, so callers must check it before iterating.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class CommentTagBean {

	private ArrayList<CommentTagData> data;
	private String errmsg;
	private long ret;
	public ArrayList<CommentTagData> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<CommentTagData> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
