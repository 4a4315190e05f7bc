/*
 * Wraps a list of CityListBean groups, each holding its own CityBean entries, alongside errmsg and
 * the long ret; nothing here reads or checks ret.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class CityQueryBean {
	
	private ArrayList<CityListBean> data;
	private String errmsg;
	private long ret;
	public ArrayList<CityListBean> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<CityListBean> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
}
