/*
 * Wraps a list of NewBannerData entries with errmsg and the long ret, and getData returns the
 * stored list itself rather than a copy.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewBannerBean {
	
	private ArrayList<NewBannerData> data;
	private String errmsg;
	private long ret;
	public ArrayList<NewBannerData> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<NewBannerData> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
