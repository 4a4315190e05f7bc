/*
 * Wraps a list of NewOrderListData rows with errmsg and the long ret; getData returns the stored
 * list, not a copy.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewOrderListBean {

	private ArrayList<NewOrderListData> data; 
	private String errmsg;
	private long ret;
	public ArrayList<NewOrderListData> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<NewOrderListData> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
