package com.selvivo.zhixue.bean.newbean;

/**
 * One grade of the grade dictionary: its id and display name.
 */
public class NewGradeData {

	private int gradeId;
	private String gradeName;
	public int getGradeId() {
		return gradeId;
	}
	public String getGradeName() {
		return gradeName;
	}
	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}
	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}
	
}
