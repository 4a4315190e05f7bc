/*
 * One option held as two Strings, itemName and itemNo. itemNo is text rather than an int, so "01"
 * and "1" remain distinct values.
 */
package com.selvivo.zhixue.bean;

public class SingleSelectGradeBean {

	private String itemName;
	
	private String itemNo;

	public String getItemName() {
		return itemName;
	}

	public String getItemNo() {
		return itemNo;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	
	
}
