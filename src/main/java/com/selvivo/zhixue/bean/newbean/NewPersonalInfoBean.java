/*
 * Wraps one NewPersonalInfoData object with errmsg and ret, each marked @Expose so Gson keeps them
 * even when it is set to exclude fields that lack that annotation.
 */
package com.selvivo.zhixue.bean.newbean;

import com.google.gson.annotations.Expose;

/**
 * 新个人中心的bean
 */
public class NewPersonalInfoBean {

	@Expose
	private NewPersonalInfoData data;
	@Expose
	private String errmsg;
	@Expose
	private long ret;
	
	public NewPersonalInfoData getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(NewPersonalInfoData data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
}
