/*
 * Describes one school entry: ints for the id and counts, Strings for the image, names and
 * description. Each accessor reads or writes one field directly, with no checks. Unset ints read 0
 * and unset Strings read null.
 */
package com.selvivo.zhixue.bean;

public class SchoolItem {
	
	private int commNum;
	
	private int schId;
	
	private String schImage;
	
	private String schName;
	
	private String teamDesc;
	
	/**
	 * scheName is a separate field from schName, and each keeps its own value.
	 */
	private String scheName;
	
	private int schoolNum;
	
	/**
	 * 老师人数
	 */
	private String teachNum;
	
	/**
	 * teacherNum is an int kept apart from the String teachNum above. Setting one never changes
	 * the other, so fill whichever one callers read.
	 */
	private int teacherNum;

	public int getCommNum() {
		return commNum;
	}

	public int getSchId() {
		return schId;
	}

	public String getSchImage() {
		return schImage;
	}

	public String getSchName() {
		return schName;
	}

	public String getScheName() {
		return scheName;
	}

	public int getSchoolNum() {
		return schoolNum;
	}

	public String getTeachNum() {
		return teachNum;
	}

	public int getTeacherNum() {
		return teacherNum;
	}

	public String getTeamDesc() {
		return teamDesc;
	}

	public void setCommNum(int commNum) {
		this.commNum = commNum;
	}

	public void setSchId(int schId) {
		this.schId = schId;
	}

	public void setSchImage(String schImage) {
		this.schImage = schImage;
	}

	public void setSchName(String schName) {
		this.schName = schName;
	}

	public void setScheName(String scheName) {
		this.scheName = scheName;
	}

	public void setSchoolNum(int schoolNum) {
		this.schoolNum = schoolNum;
	}

	public void setTeachNum(String teachNum) {
		this.teachNum = teachNum;
	}

	public void setTeacherNum(int teacherNum) {
		this.teacherNum = teacherNum;
	}

	public void setTeamDesc(String teamDesc) {
		this.teamDesc = teamDesc;
	}


}
