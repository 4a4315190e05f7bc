/*
 * Pairs a prepareTime string with a list of timeBlock strings. Both are stored as given with no
 * parsing, and the list is kept by reference, so it is null until set.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class SubmitOrderData {

	private String prepareTime;
	
	private ArrayList<String> timeBlock;

	public String getPrepareTime() {
		return prepareTime;
	}

	public ArrayList<String> getTimeBlock() {
		return timeBlock;
	}

	public void setPrepareTime(String prepareTime) {
		this.prepareTime = prepareTime;
	}

	public void setTimeBlock(ArrayList<String> timeBlock) {
		this.timeBlock = timeBlock;
	}
	
	
}
