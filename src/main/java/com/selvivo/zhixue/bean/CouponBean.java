/*
 * Wraps a list of Coupon records together with ret and errmsg. All three fields are marked
 * @Expose, so a Gson limited to exposed fields still maps them, and the list's type parameter lets
 * Gson build a Coupon for each element.
 */
package com.selvivo.zhixue.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class CouponBean {
	@Expose
	private ArrayList<Coupon> data;
	@Expose
	private String errmsg;
	@Expose
	private long ret;

	public ArrayList<Coupon> getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setData(ArrayList<Coupon> data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}

}
