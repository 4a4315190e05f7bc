/*
 * Serializable holder for one party list entry, with a private field and a plain getter and setter
 * for each value. No accessor validates, defaults or derives anything. Ids, counts and the limit
 * are ints, so any left unset read 0. The address, text, photo, url and the three time values are
 * Strings, so any left unset read null.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;

public class PartyListItem implements Serializable{
	
	private int countNum;
	
	private int goodNum;
	
	private String partyAddress;
	
	/**
	 * partyId is a primitive int, so an item never given an id reports 0 and cannot be told apart
	 * from a real id of 0.
	 */
	private int partyId;

	private String partyInstr;
	
	/**
	 * No bounds are applied, so a zero or negative limit is stored exactly as given.
	 */
	private int partyLimitNumber;
	
	private String partyPhoto;
	
	/**
	 * 亲友会获取或更改的时间
	 */
	private String partyTime;
	
	private String partyTitle;
	
	/**
	 * partyeTime and partysTime below differ by a single letter, and each has its own accessor
	 * pair, so take care to call the right one.
	 */
	private String partyUrl;
	
	/**
	 * 报名结束时间
	 */
	private String partyeTime;
	
	/**
	 * 报名开始时间
	 */
	private String partysTime;

	/**
	 * Each getter returns its field directly; a String getter returns null for any field that was
	 * never set.
	 */
	public int getCountNum() {
		return countNum;
	}

	public int getGoodNum() {
		return goodNum;
	}

	public String getPartyAddress() {
		return partyAddress;
	}

	public int getPartyId() {
		return partyId;
	}

	public String getPartyInstr() {
		return partyInstr;
	}

	public int getPartyLimitNumber() {
		return partyLimitNumber;
	}

	public String getPartyPhoto() {
		return partyPhoto;
	}

	public String getPartyTime() {
		return partyTime;
	}

	public String getPartyTitle() {
		return partyTitle;
	}

	public String getPartyUrl() {
		return partyUrl;
	}

	public String getPartyeTime() {
		return partyeTime;
	}

	public String getPartysTime() {
		return partysTime;
	}

	/**
	 * Each setter stores its argument as given, with no trimming, parsing or null check. The time
	 * strings are never compared, so an end time earlier than the start time is kept.
	 */
	public void setCountNum(int countNum) {
		this.countNum = countNum;
	}

	public void setGoodNum(int goodNum) {
		this.goodNum = goodNum;
	}

	public void setPartyAddress(String partyAddress) {
		this.partyAddress = partyAddress;
	}

	public void setPartyId(int partyId) {
		this.partyId = partyId;
	}

	public void setPartyInstr(String partyInstr) {
		this.partyInstr = partyInstr;
	}

	public void setPartyLimitNumber(int partyLimitNumber) {
		this.partyLimitNumber = partyLimitNumber;
	}

	public void setPartyPhoto(String partyPhoto) {
		this.partyPhoto = partyPhoto;
	}

	public void setPartyTime(String partyTime) {
		this.partyTime = partyTime;
	}

	public void setPartyTitle(String partyTitle) {
		this.partyTitle = partyTitle;
	}

	public void setPartyUrl(String partyUrl) {
		this.partyUrl = partyUrl;
	}

	public void setPartyeTime(String partyeTime) {
		this.partyeTime = partyeTime;
	}

	public void setPartysTime(String partysTime) {
		this.partysTime = partysTime;
	}

}
