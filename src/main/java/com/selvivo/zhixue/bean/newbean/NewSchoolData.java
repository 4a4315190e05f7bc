/*
 * Pairs one school's int schId with its schName; schId is 0 until set.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewSchoolData {
	
	private int schId;
	private String schName;
	public int getSchId() {
		return schId;
	}
	public String getSchName() {
		return schName;
	}
	public void setSchId(int schId) {
		this.schId = schId;
	}
	public void setSchName(String schName) {
		this.schName = schName;
	}

}
