/*
 * Wraps a list of UploadPic with an error message and a long code that reads 0 until set. The list
 * is kept by reference and is null until setData is called.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class UploadPicInfo {

	private String errmsg;

	private long ret;
	
	private ArrayList<UploadPic> data;

	public ArrayList<UploadPic> getData() {
		return data;
	}

	public void setData(ArrayList<UploadPic> data) {
		this.data = data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public long getRet() {
		return ret;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setRet(long ret) {
		this.ret = ret;
	}

	
	

}
