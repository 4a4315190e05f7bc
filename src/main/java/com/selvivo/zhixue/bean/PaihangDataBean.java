/*
 * Stores 16 values as one Serializable record, each behind a getter and setter that copy it in or
 * out unchanged. Every field is a primitive or a String, so Java serialization needs nothing more
 * from other classes. It is the element type of PaihangBean's data list.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;

/**
 * 排行榜
 */
public class PaihangDataBean implements Serializable{

	private String coachName;
	private int collId;
	private String courName;
	private int dealTimes;
	/**
	 * distance and teacherPrice are Strings, not numbers, so sorting by them is textual, "10"
	 * before "9", and any arithmetic needs parsing first.
	 */
	private String distance;
	private int iconCount;
	private String iconType;
	private String promoteName;
	private String realName;
	private String schName;
	/**
	 * teachId is a String here, unlike the int teachId in InfoMapBean, so matching the two needs
	 * Integer.parseInt or String.valueOf.
	 */
	private String teachId;
	private int teachLevel;
	private String teacherPrice;
	/**
	 * userId is a long, wider than the int userId of InfoMapBean, Order and OrderParent; casting
	 * it to int drops bits above 2^31-1.
	 */
	private long userId;
	private String userImage;
	/**
	 * userSex and teachLevel are ints with default 0; nothing restricts their range.
	 */
	private int userSex;
	public String getCoachName() {
		return coachName;
	}
	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}
	public int getCollId() {
		return collId;
	}
	public void setCollId(int collId) {
		this.collId = collId;
	}
	public String getCourName() {
		return courName;
	}
	public void setCourName(String courName) {
		this.courName = courName;
	}
	public int getDealTimes() {
		return dealTimes;
	}
	public void setDealTimes(int dealTimes) {
		this.dealTimes = dealTimes;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public int getIconCount() {
		return iconCount;
	}
	public void setIconCount(int iconCount) {
		this.iconCount = iconCount;
	}
	public String getIconType() {
		return iconType;
	}
	public void setIconType(String iconType) {
		this.iconType = iconType;
	}
	public String getPromoteName() {
		return promoteName;
	}
	public void setPromoteName(String promoteName) {
		this.promoteName = promoteName;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getSchName() {
		return schName;
	}
	public void setSchName(String schName) {
		this.schName = schName;
	}
	public String getTeachId() {
		return teachId;
	}
	public void setTeachId(String teachId) {
		this.teachId = teachId;
	}
	public int getTeachLevel() {
		return teachLevel;
	}
	public void setTeachLevel(int teachLevel) {
		this.teachLevel = teachLevel;
	}
	public String getTeacherPrice() {
		return teacherPrice;
	}
	public void setTeacherPrice(String teacherPrice) {
		this.teacherPrice = teacherPrice;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public String getUserImage() {
		return userImage;
	}
	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}
	public int getUserSex() {
		return userSex;
	}
	public void setUserSex(int userSex) {
		this.userSex = userSex;
	}
   
	
}
