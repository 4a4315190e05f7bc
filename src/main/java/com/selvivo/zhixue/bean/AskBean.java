/*
 * Stores one record of 25 fields, 13 of them longs and 12 of them strings, each behind a getter
 * and setter that does no checking. Nothing in the class ties fields together, so pairs such as
 * refUserId and refUserName, or toUserId and toUserName, change only when each setter is called
 * separately.
 */
package com.selvivo.zhixue.bean;

public class AskBean {

	/**
	 * The accessors for aId are named getAId and setAId. Serializers that work from fields see the
	 * key aId, but JavaBeans introspection keeps the capital pair and reports the property as AId.
	 */
	private long aId;
	private long collectId;
	private long refUserId;
	private long refCourId;
	private String userImage;
	private long refGradeId;
	private long teachId;
	private String contentType;
	/**
	 * isTeacher and myAcceptFlag are longs, while isAsk and isAccept are strings, so flag values
	 * are read and compared differently depending on the field. The class itself gives no meaning
	 * to any of these values.
	 */
	private long isTeacher;
	private String title;
	private String isAsk;
	private long toUserId;
	private String refUserName;
	private long refPointLogId;
	private String refGradeName;
	/**
	 * inputDate is kept as the raw string it was given; nothing here parses it or checks its
	 * format.
	 */
	private String inputDate;
	private String content;
	/**
	 * Every long field defaults to 0 and every String field to null. An instance filled from
	 * partial data therefore reports 0, not a missing marker, for any absent number, while absent
	 * text stays null.
	 */
	private long point;
	private String toUserName;
	private String thumbFileName;
	private long refAId;
	private String refCourName;
	private String isAccept;
	private long myAcceptFlag;
	private long answerCount;// 问题回复数

	public long getAId() {
		return aId;
	}

	public long getAnswerCount() {
		return answerCount;
	}

	public long getCollectId() {
		return collectId;
	}

	public String getContent() {
		return content;
	}

	public String getContentType() {
		return contentType;
	}

	public String getInputDate() {
		return inputDate;
	}

	public String getIsAccept() {
		return isAccept;
	}

	public String getIsAsk() {
		return isAsk;
	}

	public long getIsTeacher() {
		return isTeacher;
	}

	public long getMyAcceptFlag() {
		return myAcceptFlag;
	}

	public long getPoint() {
		return point;
	}

	public long getRefAId() {
		return refAId;
	}

	public long getRefCourId() {
		return refCourId;
	}

	public String getRefCourName() {
		return refCourName;
	}

	public long getRefGradeId() {
		return refGradeId;
	}

	public String getRefGradeName() {
		return refGradeName;
	}

	public long getRefPointLogId() {
		return refPointLogId;
	}

	public long getRefUserId() {
		return refUserId;
	}

	public String getRefUserName() {
		return refUserName;
	}

	public long getTeachId() {
		return teachId;
	}

	public String getThumbFileName() {
		return thumbFileName;
	}

	public String getTitle() {
		return title;
	}

	public long getToUserId() {
		return toUserId;
	}

	public String getToUserName() {
		return toUserName;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setAId(long aId) {
		this.aId = aId;
	}

	public void setAnswerCount(long answerCount) {
		this.answerCount = answerCount;
	}

	public void setCollectId(long collectId) {
		this.collectId = collectId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public void setIsAccept(String isAccept) {
		this.isAccept = isAccept;
	}

	public void setIsAsk(String isAsk) {
		this.isAsk = isAsk;
	}

	public void setIsTeacher(long isTeacher) {
		this.isTeacher = isTeacher;
	}

	public void setMyAcceptFlag(long myAcceptFlag) {
		this.myAcceptFlag = myAcceptFlag;
	}

	public void setPoint(long point) {
		this.point = point;
	}

	public void setRefAId(long refAId) {
		this.refAId = refAId;
	}

	public void setRefCourId(long refCourId) {
		this.refCourId = refCourId;
	}

	public void setRefCourName(String refCourName) {
		this.refCourName = refCourName;
	}

	public void setRefGradeId(long refGradeId) {
		this.refGradeId = refGradeId;
	}

	public void setRefGradeName(String refGradeName) {
		this.refGradeName = refGradeName;
	}

	public void setRefPointLogId(long refPointLogId) {
		this.refPointLogId = refPointLogId;
	}

	public void setRefUserId(long refUserId) {
		this.refUserId = refUserId;
	}

	public void setRefUserName(String refUserName) {
		this.refUserName = refUserName;
	}

	public void setTeachId(long teachId) {
		this.teachId = teachId;
	}

	public void setThumbFileName(String thumbFileName) {
		this.thumbFileName = thumbFileName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToUserId(long toUserId) {
		this.toUserId = toUserId;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

}
