/*
 * Holds one tag item as five Strings: codeNo, itemNo, itemName, sortNo and isInUse, with plain
 * accessors and no checks.
 */
package com.selvivo.zhixue.bean.newbean;

public class CommentTagData {

	private String codeNo;
	private String isInUse;
	private String itemName;
	private String itemNo;
	/**
	 * sortNo is a String, so sorting on it directly orders by text: "10" comes before "9" unless
	 * it is parsed first.
	 */
	private String sortNo;
	public String getCodeNo() {
		return codeNo;
	}
	public String getIsInUse() {
		return isInUse;
	}
	public String getItemName() {
		return itemName;
	}
	public String getItemNo() {
		return itemNo;
	}
	public String getSortNo() {
		return sortNo;
	}
	public void setCodeNo(String codeNo) {
		this.codeNo = codeNo;
	}
	public void setIsInUse(String isInUse) {
		this.isInUse = isInUse;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	
}
