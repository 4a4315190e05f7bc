/*
 * Holds a classDate string, an int teachId and twelve strings named scheOne through scheTwelve,
 * all read and written through plain accessors with no checks.
 */
package com.selvivo.zhixue.bean;

public class Classes {
	/**
	 * classDate is a free-form string that starts null. teachId is an int that starts at 0;
	 * AskBean stores its teachId as a long, so values outside the int range cannot be carried
	 * here.
	 */
	private String classDate;
	/**
	 * Each sche field starts as "1" rather than null, so a new instance reports "1" for every one
	 * of the twelve until a setter replaces it. Passing null to a setter removes that default.
	 */
	private String scheEight = "1";
	/**
	 * The accessors keep this short spelling, getScheElev and setScheElev, so code that searches
	 * for an Eleven spelling will not find them.
	 */
	private String scheElev = "1";
	private String scheFive = "1";
	private String scheFour = "1";
	private String scheNine = "1";
	private String scheOne = "1";
	private String scheSeven = "1";
	private String scheSix = "1";
	private String scheTen = "1";
	private String scheThree = "1";
	private String scheTwelve = "1";
	private String scheTwo = "1";
	private int teachId;

	public String getClassDate() {
		return classDate;
	}

	public String getScheEight() {
		return scheEight;
	}

	public String getScheElev() {
		return scheElev;
	}

	public String getScheFive() {
		return scheFive;
	}

	public String getScheFour() {
		return scheFour;
	}

	public String getScheNine() {
		return scheNine;
	}

	public String getScheOne() {
		return scheOne;
	}

	public String getScheSeven() {
		return scheSeven;
	}

	public String getScheSix() {
		return scheSix;
	}

	public String getScheTen() {
		return scheTen;
	}

	public String getScheThree() {
		return scheThree;
	}

	public String getScheTwelve() {
		return scheTwelve;
	}

	public String getScheTwo() {
		return scheTwo;
	}

	public int getTeachId() {
		return teachId;
	}

	public void setClassDate(String classDate) {
		this.classDate = classDate;
	}

	public void setScheEight(String scheEight) {
		this.scheEight = scheEight;
	}

	public void setScheElev(String scheElev) {
		this.scheElev = scheElev;
	}

	public void setScheFive(String scheFive) {
		this.scheFive = scheFive;
	}

	public void setScheFour(String scheFour) {
		this.scheFour = scheFour;
	}

	public void setScheNine(String scheNine) {
		this.scheNine = scheNine;
	}

	public void setScheOne(String scheOne) {
		this.scheOne = scheOne;
	}

	public void setScheSeven(String scheSeven) {
		this.scheSeven = scheSeven;
	}

	public void setScheSix(String scheSix) {
		this.scheSix = scheSix;
	}

	public void setScheTen(String scheTen) {
		this.scheTen = scheTen;
	}

	public void setScheThree(String scheThree) {
		this.scheThree = scheThree;
	}

	public void setScheTwelve(String scheTwelve) {
		this.scheTwelve = scheTwelve;
	}

	public void setScheTwo(String scheTwo) {
		this.scheTwo = scheTwo;
	}

	public void setTeachId(int teachId) {
		this.teachId = teachId;
	}
}
