/*
 * Bundles a primitive ret, an errmsg string and a list of AskBean records. setData stores the
 * given list reference itself, so later changes to that list show through getData.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class AskBeansInfo {
	
	private long ret;
	private String errmsg;
	private ArrayList<AskBean> data;
	public ArrayList<AskBean> getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(ArrayList<AskBean> data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	

}
