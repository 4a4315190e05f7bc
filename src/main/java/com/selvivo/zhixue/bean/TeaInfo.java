/*
 * Teacher record persisted through Sprinkles. The class extends Model, @Table maps it to the
 * TeaInfo table, and each @Column names the column for its field. teachId carries @Key, so it
 * identifies the row. Every getter and setter touches one field directly; int codes such as
 * isAccreditation and teachLevel are not range-checked. The class also implements Serializable.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;

import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;
import se.emilsjolander.sprinkles.Model;

/**
 * The table and column strings are the names Sprinkles uses in SQL. Renaming a Java field does not
 * rename its column, and changing a string means the stored table must match the new name.
 */
@Table("TeaInfo")
public class TeaInfo extends Model implements Serializable{

	@Column("bank")
	private String bank;
	
	@Column("bankNumber")
	private String bankNumber;
	
	/**
	 * courId is stored as a String column, whereas gradeId and schId are int columns.
	 */
	@Column("courId")
	private String courId;
	
	@Column("gradeId")
	private int gradeId;
	
	@Column("gradeName")
	private String gradeName;
	
	/**
	 * 是否认证中心老師 0-否  1-是
	 */
	@Column("isAccreditation")
	private int isAccreditation;
	
	/**
	 *  专业
	 */
	@Column("professional")
	private String professional;
	
	/**
	 *  学校id
	 */
	@Column("schId")
	private int schId;
	
	@Column("schName")
	private String schName;
	
	/**
	 *  支付宝账号
	 */
	@Column("teachAlipay")
	private String teachAlipay;
	
	@Column("teachId")
	@Key
	private int teachId;
	
	/**
	 *  老师资质等级  0-正式资格 1 -代课资格
	 */
	@Column("teachLevel")
	private int teachLevel;
	
	/**
	 *  服务详情
	 */
	@Column("teachTime")
	private String teachTime;
	
	/**
	 *  老师单价
	 */
	@Column("teacherPrice")
	private int teacherPrice;

	public String getBank() {
		return bank;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public String getCourId() {
		return courId;
	}

	public int getGradeId() {
		return gradeId;
	}

	public String getGradeName() {
		return gradeName;
	}

	public int getIsAccreditation() {
		return isAccreditation;
	}

	public String getProfessional() {
		return professional;
	}

	public int getSchId() {
		return schId;
	}

	public String getSchName() {
		return schName;
	}

	public String getTeachAlipay() {
		return teachAlipay;
	}

	public int getTeachId() {
		return teachId;
	}

	public int getTeachLevel() {
		return teachLevel;
	}

	public String getTeachTime() {
		return teachTime;
	}

	public int getTeacherPrice() {
		return teacherPrice;
	}

	/**
	 * Setters assign values as given; out-of-list codes, negative prices and null Strings are all
	 * accepted.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public void setCourId(String courId) {
		this.courId = courId;
	}

	public void setGradeId(int gradeId) {
		this.gradeId = gradeId;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}


	public void setIsAccreditation(int isAccreditation) {
		this.isAccreditation = isAccreditation;
	}

	public void setProfessional(String professional) {
		this.professional = professional;
	}

	public void setSchId(int schId) {
		this.schId = schId;
	}

	public void setSchName(String schName) {
		this.schName = schName;
	}

	public void setTeachAlipay(String teachAlipay) {
		this.teachAlipay = teachAlipay;
	}

	public void setTeachId(int teachId) {
		this.teachId = teachId;
	}

	public void setTeachLevel(int teachLevel) {
		this.teachLevel = teachLevel;
	}

	public void setTeachTime(String teachTime) {
		this.teachTime = teachTime;
	}

	public void setTeacherPrice(int teacherPrice) {
		this.teacherPrice = teacherPrice;
	}


	
}
