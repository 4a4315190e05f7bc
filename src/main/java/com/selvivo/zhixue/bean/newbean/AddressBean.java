/*
 * Holds one AddressData payload in data, next to errmsg and the long ret; data stays null and ret
 * stays 0 until their setters run.
 */
package com.selvivo.zhixue.bean.newbean;

public class AddressBean {

	private AddressData data;
	private String errmsg;
	private long ret;
	public AddressData getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public long getRet() {
		return ret;
	}
	public void setData(AddressData data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setRet(long ret) {
		this.ret = ret;
	}
	
}
