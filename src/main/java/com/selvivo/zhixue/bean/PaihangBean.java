/*
 * Wraps a list of PaihangDataBean entries with a message string and a boxed Long code.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class PaihangBean {
   private ArrayList<PaihangDataBean> data;
   private String errmsg;
   private Long ret;
public ArrayList<PaihangDataBean> getData() {
	return data;
}
public void setData(ArrayList<PaihangDataBean> data) {
	this.data = data;
}
public String getErrmsg() {
	return errmsg;
}
public void setErrmsg(String errmsg) {
	this.errmsg = errmsg;
}
/**
 * Null until set; unboxing it, as in getRet() == 0, throws NullPointerException.
 */
public Long getRet() {
	return ret;
}
public void setRet(Long ret) {
	this.ret = ret;
}
   
   
}
