/*
 * Pairs a user id, held as a long, with an int point total; both read 0 until set.
 */
package com.selvivo.zhixue.bean;

public class UserPoint {

	private int point;
	private long userId;
	public int getPoint() {
		return point;
	}
	public long getUserId() {
		return userId;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	
	
}
