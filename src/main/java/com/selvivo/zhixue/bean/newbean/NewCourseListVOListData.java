/*
 * Holds one factor entry of a course: a factorId string, a factorName, an int id and a double
 * price, each marked @Expose and Serializable so it can travel inside NewCourseListData.
 */
package com.selvivo.zhixue.bean.newbean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 课程的二级页面的json–factorVOList对应的json
 */
public class NewCourseListVOListData implements Serializable{

	/**
	 * factorId is text while id is an int; they are separate fields and nothing here links them.
	 */
	@Expose
	private String factorId;
	@Expose
	private String factorName; // 特征值
	@Expose
	private int id;
	/**
	 * price is a double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, and
	 * totals need rounding before display.
	 */
	@Expose
	private double price; // 价格
	
	public String getFactorId() {
		return factorId;
	}
	public String getFactorName() {
		return factorName;
	}
	public int getId() {
		return id;
	}
	public double getPrice() {
		return price;
	}
	public void setFactorId(String factorId) {
		this.factorId = factorId;
	}
	public void setFactorName(String factorName) {
		this.factorName = factorName;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPrice(double price) {
		this.price = price;
	}
}
