/*
 * Describes one course: its int courId, image, name and description, plus a list of
 * NewCourseListVOListData factor and price entries; each field is marked @Expose for Gson, and the
 * class is Serializable.
 */
package com.selvivo.zhixue.bean.newbean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of a course also writes its ArrayList of NewCourseListVOListData, which is
 * Serializable too; a new field whose type is not Serializable would make writing the object throw
 * NotSerializableException.
 */
public class NewCourseListData implements Serializable{

	@Expose
	private int courId; // 课程Id
	@Expose
	private String courImage; // 课程图片
	@Expose
	private String courName; // 课程名称
	@Expose
	private String desc; // 课程描述
	@Expose
	private ArrayList<NewCourseListVOListData> factorVOList; // 该课程下的特征价格数据
	
	public int getCourId() {
		return courId;
	}
	public String getCourImage() {
		return courImage;
	}
	public String getCourName() {
		return courName;
	}
	public String getDesc() {
		return desc;
	}
	/**
	 * Returns the stored list itself, so changes made through it show up in this course object.
	 */
	public ArrayList<NewCourseListVOListData> getFactorVOList() {
		return factorVOList;
	}
	public void setCourId(int courId) {
		this.courId = courId;
	}
	public void setCourImage(String courImage) {
		this.courImage = courImage;
	}
	public void setCourName(String courName) {
		this.courName = courName;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setFactorVOList(ArrayList<NewCourseListVOListData> factorVOList) {
		this.factorVOList = factorVOList;
	}
}
