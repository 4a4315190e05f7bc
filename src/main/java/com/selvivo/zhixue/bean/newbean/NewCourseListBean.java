/*
 * Wraps a list of NewCourseListData with errmsg and ret; each field carries Gson's @Expose, so all
 * three are kept even when Gson is built to exclude fields without that annotation.
 */
package com.selvivo.zhixue.bean.newbean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class NewCourseListBean {

	@Expose
	private ArrayList<NewCourseListData> data;
	@Expose
	private String errmsg; // 错误信息
	@Expose
	private long ret;
	
	public ArrayList<NewCourseListData> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<NewCourseListData> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
}
