/*
 * Groups a list of SchoolItem with school and teacher totals. The totals are stored rather than
 * computed, so schoolNum need not equal schoolList.size(). The list is kept by reference and is
 * null until set.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class SchoolListCount {

	private ArrayList<SchoolItem> schoolList;
	
	private int schoolNum;
	
	private int teacherNum;

	public ArrayList<SchoolItem> getSchoolList() {
		return schoolList;
	}

	public int getSchoolNum() {
		return schoolNum;
	}

	public int getTeacherNum() {
		return teacherNum;
	}

	public void setSchoolList(ArrayList<SchoolItem> schoolList) {
		this.schoolList = schoolList;
	}

	public void setSchoolNum(int schoolNum) {
		this.schoolNum = schoolNum;
	}

	public void setTeacherNum(int teacherNum) {
		this.teacherNum = teacherNum;
	}
	
	
}
