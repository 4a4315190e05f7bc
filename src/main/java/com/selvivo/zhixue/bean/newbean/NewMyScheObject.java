/*
 * Holds one classDate string and one teachId string together with twelve int sche fields, each
 * read and written through its own getter and setter; no method combines, counts or validates
 * them.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewMyScheObject {
	
	private String classDate;
	/**
	 * The twelve sche fields are declared alphabetically, from scheEight to scheTwo, so code that
	 * needs them in a set order has to call each getter by name. Each one defaults to 0 until set,
	 * so a 0 may mean unset or a real 0.
	 */
	private int scheEight;
	private int scheElev;
	private int scheFive;
	private int scheFour;
	private int scheNine;
	private int scheOne;
	private int scheSeven;
	private int scheSix;
	private int scheTen;
	private int scheThree;
	private int scheTwelve;
	private int scheTwo;
	/**
	 * classDate and teachId are plain Strings, so no date parsing or id format check happens here.
	 */
	private String teachId;
	public String getClassDate() {
		return classDate;
	}
	public int getScheEight() {
		return scheEight;
	}
	public int getScheElev() {
		return scheElev;
	}
	public int getScheFive() {
		return scheFive;
	}
	public int getScheFour() {
		return scheFour;
	}
	public int getScheNine() {
		return scheNine;
	}
	public int getScheOne() {
		return scheOne;
	}
	public int getScheSeven() {
		return scheSeven;
	}
	public int getScheSix() {
		return scheSix;
	}
	public int getScheTen() {
		return scheTen;
	}
	public int getScheThree() {
		return scheThree;
	}
	public int getScheTwelve() {
		return scheTwelve;
	}
	public int getScheTwo() {
		return scheTwo;
	}
	public String getTeachId() {
		return teachId;
	}
	public void setClassDate(String classDate) {
		this.classDate = classDate;
	}
	public void setScheEight(int scheEight) {
		this.scheEight = scheEight;
	}
	public void setScheElev(int scheElev) {
		this.scheElev = scheElev;
	}
	public void setScheFive(int scheFive) {
		this.scheFive = scheFive;
	}
	public void setScheFour(int scheFour) {
		this.scheFour = scheFour;
	}
	public void setScheNine(int scheNine) {
		this.scheNine = scheNine;
	}
	public void setScheOne(int scheOne) {
		this.scheOne = scheOne;
	}
	public void setScheSeven(int scheSeven) {
		this.scheSeven = scheSeven;
	}
	public void setScheSix(int scheSix) {
		this.scheSix = scheSix;
	}
	public void setScheTen(int scheTen) {
		this.scheTen = scheTen;
	}
	public void setScheThree(int scheThree) {
		this.scheThree = scheThree;
	}
	public void setScheTwelve(int scheTwelve) {
		this.scheTwelve = scheTwelve;
	}
	public void setScheTwo(int scheTwo) {
		this.scheTwo = scheTwo;
	}
	public void setTeachId(String teachId) {
		this.teachId = teachId;
	}
	

}
