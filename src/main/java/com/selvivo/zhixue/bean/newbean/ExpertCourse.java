/*
 * Holds two Strings for a course, its image and its description, with no other state or logic.
 */
package com.selvivo.zhixue.bean.newbean;

/**
 * 专家课程的bean
 */
public class ExpertCourse {
	private String courImage; // 课程下的图片
	private String desc; // 课程或者是知识点描述
	
	public String getCourImage() {
		return courImage;
	}
	public String getDesc() {
		return desc;
	}
	public void setCourImage(String courImage) {
		this.courImage = courImage;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
