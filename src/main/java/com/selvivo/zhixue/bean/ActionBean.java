/*
 * Carries an errmsg string, a list of PartyListItem entries and a ret value through plain getters
 * and setters with no checks. Because ret is a boxed Long, it reads null until it is set, not 0.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class ActionBean {

	private String errmsg;
	private ArrayList<PartyListItem> data;
	private Long ret;

	public ArrayList<PartyListItem> getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public Long getRet() {
		return ret;
	}

	public void setData(ArrayList<PartyListItem> data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(Long ret) {
		this.ret = ret;
	}

}
