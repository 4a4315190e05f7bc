/*
 * Holds one comment on a teacher: its content, evaTime string, a double evalScore, the long
 * teacherUserId and userId, and the userName, read and written through plain accessors.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewTeacherCommentDetailData {
	private String commContent;
	private String evaTime;
	/**
	 * evalScore is a double with no range check here, so any value, negative or large, is stored
	 * as given.
	 */
	private double evalScore;
	/**
	 * teacherUserId and userId are separate long ids; nothing here checks that they differ.
	 */
	private long teacherUserId;
	private long userId;
	private String userName;
	public String getCommContent() {
		return commContent;
	}
	public String getEvaTime() {
		return evaTime;
	}
	public double getEvalScore() {
		return evalScore;
	}
	public long getTeacherUserId() {
		return teacherUserId;
	}
	public long getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setCommContent(String commContent) {
		this.commContent = commContent;
	}
	public void setEvaTime(String evaTime) {
		this.evaTime = evaTime;
	}
	public void setEvalScore(double evalScore) {
		this.evalScore = evalScore;
	}
	public void setTeacherUserId(long teacherUserId) {
		this.teacherUserId = teacherUserId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
