/*
 * Carries one teacher's detail record as plain fields: counters and flags as int, ids as long, r
 * and discount as double, text such as names and the mobile number as String, and a list of
 * ExpertCourse entries. No method computes anything: each getter returns its field and each setter
 * overwrites it, so values stay exactly as supplied. Unset numbers read as 0, and unset strings
 * and the list read as null.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class NewTeacherDetailData {

    /**
     * Kept as an int rather than a boolean, so no range is enforced: any value passed to
     * setIsOpenMobile is stored as given, and the field reads 0 until set.
     */
    private int isOpenMobile;

    private double r;
    private int answercount;
    private int dealTimes;

    /**
     * Stored as a double with no bounds check, so any value passes through unchanged, including
     * 0.0 when it was never set.
     */
    private double discount;
    /**
     * Follows the same int-flag pattern as isOpenMobile: it reads 0 until set and is not limited
     * to 0 or 1.
     */
    private int isAccreditation;
    private String collId;
    private int iconCount;

    /**
     * Both ids in this class are long, so they can hold values beyond the int range; nothing here
     * links teachId to userId.
     */
    private long teachId;
    private int teachLevel;

    /**
     * Null until setExpertCourse runs. The getter hands back this same list object, so a caller
     * that edits it changes this record.
     */
    private ArrayList<ExpertCourse> expertCourse;

    /**
     * Held as a String, not a number, so it compares by text, not by numeric order.
     */
    private String gradeId;
    private int userSex;


    private long userId;
    private String userName;
    private String userMobile;
    private String userImage;
    private String schName;
    private String iconType;
    private String professionalName;
    private String realName;
    private String userInfo;

    public int getAnswercount() {
        return answercount;
    }

    public String getCollId() {
        return collId;
    }

    public int getDealTimes() {
        return dealTimes;
    }

    public double getDiscount() {
        return discount;
    }

    public ArrayList<ExpertCourse> getExpertCourse() {
        return expertCourse;
    }

    public String getGradeId() {
        return gradeId;
    }

    public int getIconCount() {
        return iconCount;
    }

    public String getIconType() {
        return iconType;
    }

    public int getIsAccreditation() {
        return isAccreditation;
    }

    public int getIsOpenMobile() {
        return isOpenMobile;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public double getR() {
        return r;
    }

    public String getRealName() {
        return realName;
    }

    public String getSchName() {
        return schName;
    }

    public long getTeachId() {
        return teachId;
    }

    public int getTeachLevel() {
        return teachLevel;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setAnswercount(int answercount) {
        this.answercount = answercount;
    }

    public void setCollId(String collId) {
        this.collId = collId;
    }

    public void setDealTimes(int dealTimes) {
        this.dealTimes = dealTimes;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setExpertCourse(ArrayList<ExpertCourse> expertCourse) {
        this.expertCourse = expertCourse;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setIconCount(int iconCount) {
        this.iconCount = iconCount;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setIsAccreditation(int isAccreditation) {
        this.isAccreditation = isAccreditation;
    }

    public void setIsOpenMobile(int isOpenMobile) {
        this.isOpenMobile = isOpenMobile;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public void setR(double r) {
        this.r = r;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public void setTeachId(long teachId) {
        this.teachId = teachId;
    }

    public void setTeachLevel(int teachLevel) {
        this.teachLevel = teachLevel;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }
}
