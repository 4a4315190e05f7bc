/*
 * Holds the course, grade and rewardPoint option lists. Course entries use SingleSelectCourseBean
 * with its int id, while grade and rewardPoint both reuse SingleSelectGradeBean. Reward points are
 * therefore also itemName and itemNo pairs.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class SingleSelectData {

	private ArrayList<SingleSelectCourseBean> course;
	
	private ArrayList<SingleSelectGradeBean> grade;
	
	private ArrayList<SingleSelectGradeBean> rewardPoint;

	public ArrayList<SingleSelectCourseBean> getCourse() {
		return course;
	}

	public ArrayList<SingleSelectGradeBean> getGrade() {
		return grade;
	}

	public ArrayList<SingleSelectGradeBean> getRewardPoint() {
		return rewardPoint;
	}

	/**
	 * Each setter keeps the list it is passed, so later changes to that list show through the
	 * getters.
	 */
	public void setCourse(ArrayList<SingleSelectCourseBean> course) {
		this.course = course;
	}

	public void setGrade(ArrayList<SingleSelectGradeBean> grade) {
		this.grade = grade;
	}

	public void setRewardPoint(ArrayList<SingleSelectGradeBean> rewardPoint) {
		this.rewardPoint = rewardPoint;
	}
	
	
}
