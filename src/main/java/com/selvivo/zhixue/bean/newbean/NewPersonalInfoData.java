/*
 * Holds an int iconCount, an iconType string and an int isAccreditation, all @Expose fields with
 * plain accessors.
 */
package com.selvivo.zhixue.bean.newbean;

import com.google.gson.annotations.Expose;

public class NewPersonalInfoData {
	@Expose
	private int iconCount; // 角标的数字(微信中的小红点)
	@Expose
	private String iconType;
	/**
	 * isAccreditation is an int, so it defaults to 0 when absent and can't be told from an
	 * explicit 0.
	 */
	@Expose
	private int isAccreditation;
	
	public int getIconCount() {
		return iconCount;
	}
	public String getIconType() {
		return iconType;
	}
	public int getIsAccreditation() {
		return isAccreditation;
	}
	public void setIconCount(int iconCount) {
		this.iconCount = iconCount;
	}
	public void setIconType(String iconType) {
		this.iconType = iconType;
	}
	public void setIsAccreditation(int isAccreditation) {
		this.isAccreditation = isAccreditation;
	}
	
}
