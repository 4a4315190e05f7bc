/*
 * User record persisted through Sprinkles, mapped to the UserInfo table with userId as the @Key
 * column. One class covers parents and teachers, told apart by the int isTeacher. It also holds
 * contact, city, profile and identity-check fields. Each accessor reads or writes one field
 * directly, and no value is checked against the codes listed in the comments.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;

import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;
import se.emilsjolander.sprinkles.Model;

@Table("UserInfo")
public class UserInfo extends Model implements Serializable{

	/**
	 * childSex, like userSex, is a boxed Integer and can be null when unset, whereas the int
	 * fields read 0.
	 */
	@Column("childSex")
	private Integer childSex;
	
	/**
	 * 家长所在城市id
	 */
	@Column("cityId")
	private int cityId;
	
	@Column("cityName")
	private String cityName;
	
	/**
	 * 家长是否允许打开电话
	 */
	@Column("isOpenMobile")
	private int isOpenMobile;
	
	/**
	 * 用户是老师还是家长 0-家长 1-老师
	 */
	@Column("isTeacher")
	private int isTeacher;
	
	/**
	 * price is an int with no range check and reads 0 when unset.
	 */
	@Column("price")
	private int price;
	
	@Column("realName")
	private String realName;
	
	@Column("userAddress")
	private String userAddress;
	
	/**
	 * userId is an int here, while UserPoint.userId is a long.
	 */
	@Column("userId")
	@Key
	private int userId;
	
	
	/**
	 * 用户头像
	 */
	@Column("userImage")
	private String userImage;
	
	@Column("userInfo")
	private String userInfo;
	
	@Column("userMobile")
	private String userMobile;
	
	@Column("userName")
	private String userName;
	
	@Column("userRemarks")
	private String userRemarks;
	
	@Column("userSex")
	private Integer userSex;
	
	/**
	 * volidateMent, volidatePhoto and volidatePhotof are separate String columns, each null until
	 * set.
	 */
	@Column("volidateMent")
	private String volidateMent;
	
	/**
	 * 手持身份证照
	 */
	@Column("volidatePhoto")
	private String volidatePhoto;
	
	
	@Column("volidatePhotof")
	private String volidatePhotof;
	
	/**
	 * 身份认证状态  -1 未认证 0 认证中 1 认证通过   2 认证失败
	 */
	@Column("volidateState")
	private int volidateState;

	

	/**
	 * May return null; unboxing the result into an int then throws NullPointerException.
	 */
	public Integer getChildSex() {
		return childSex;
	}

	public int getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public int getIsOpenMobile() {
		return isOpenMobile;
	}

	/**
	 * Left unset, this returns 0, which is the parent code in the field's list, so a record that
	 * lacks the value reads as a parent.
	 */
	public int getIsTeacher() {
		return isTeacher;
	}

	

	public int getPrice() {
		return price;
	}

	

	public String getRealName() {
		return realName;
	}

	public String getUserAddress() {
		return userAddress;
	}

	

	public int getUserId() {
		return userId;
	}

	public String getUserImage() {
		return userImage;
	}

	public String getUserInfo() {
		return userInfo;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserRemarks() {
		return userRemarks;
	}

	/**
	 * May return null, as with getChildSex.
	 */
	public Integer getUserSex() {
		return userSex;
	}

	public String getVolidateMent() {
		return volidateMent;
	}

	public String getVolidatePhoto() {
		return volidatePhoto;
	}

	public String getVolidatePhotof() {
		return volidatePhotof;
	}

	/**
	 * A UserInfo never given a state returns 0 here. In the field's list, 0 is the in-progress
	 * code, not -1, so a record must be set to -1 explicitly to read as not yet verified.
	 */
	public int getVolidateState() {
		return volidateState;
	}

	/**
	 * Setters assign values as given; null is accepted for the Integer fields, and int codes are
	 * not checked against their listed values.
	 */
	public void setChildSex(Integer childSex) {
		this.childSex = childSex;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setIsOpenMobile(int isOpenMobile) {
		this.isOpenMobile = isOpenMobile;
	}

	public void setIsTeacher(int isTeacher) {
		this.isTeacher = isTeacher;
	}

	

	
	public void setPrice(int price) {
		this.price = price;
	}

	

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserRemarks(String userRemarks) {
		this.userRemarks = userRemarks;
	}

	public void setUserSex(Integer userSex) {
		this.userSex = userSex;
	}

	public void setVolidateMent(String volidateMent) {
		this.volidateMent = volidateMent;
	}

	public void setVolidatePhoto(String volidatePhoto) {
		this.volidatePhoto = volidatePhoto;
	}

	public void setVolidatePhotof(String volidatePhotof) {
		this.volidatePhotof = volidatePhotof;
	}

	public void setVolidateState(int volidateState) {
		this.volidateState = volidateState;
	}

	

	
}
