/*
 * Stores one flat record of 29 values, mixing ids, counts, names, image and info strings, and
 * several prices, all readable and writable through plain getters and setters with no validation
 * or derived values. It implements Serializable, and every field is a primitive, String or
 * BigDecimal, so an instance can go through Java serialization as a whole. Setting a field never
 * touches another, so callers that need consistent prices or counts must set each one themselves.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class InfoMapBean implements Serializable {
    /**
     * Counts start at 0 when unset, so an absent value and a real zero look the same to readers.
     */
    private int acceptCount;
    private int answerCount;
    /**
     * artPrice, highPrice, middlePrice, primaryPrice and promotePrice are BigDecimal and stay null
     * until set, so arithmetic on them needs a null check; compare them with compareTo, since
     * equals treats 2.0 and 2.00 as different.
     */
    private BigDecimal artPrice;
    private String coach;
    private int collId;
    private int communication;
    private String courName;
    /**
     * gradeId is a String, unlike the int ids, so ordering by it is textual: "10" sorts before
     * "9".
     */
    private String gradeId;
    private int highComment;
    private BigDecimal highPrice;
    /**
     * isAccreditation is an int, not a boolean, so any int value can be stored; nothing here
     * limits it to 0 or 1.
     */
    private int isAccreditation;
    private int keepTime;
    private int lowComment;
    private int midComment;
    private BigDecimal middlePrice;
    private String numOne;
    private BigDecimal primaryPrice;
    private int professional;
    private String professionalName;
    private BigDecimal promotePrice;
    private String publicInfo;
    /**
     * ratio is a double, so a value such as 0.1 is held only approximately; compare it with a
     * tolerance rather than ==.
     */
    private double ratio;
    private String realName;
    private String schName;
    private int teachId;
    /**
     * teacherPrice is an int while the other prices are BigDecimal, so combining them needs
     * BigDecimal.valueOf(teacherPrice) first.
     */
    private int teacherPrice;
    private int userId;
    private String userImage;
    private String userInfo;

    public int getAcceptCount() {
        return this.acceptCount;
    }

    public int getAnswerCount() {
        return this.answerCount;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so callers cannot change the amount
     * held here through it.
     */
    public BigDecimal getArtPrice() {
        return this.artPrice;
    }

    public String getCoach() {
        return this.coach;
    }

    public int getCollId() {
        return this.collId;
    }

    public int getCommunication() {
        return this.communication;
    }

    public String getCourName() {
        return this.courName;
    }

    public String getGradeId() {
        return this.gradeId;
    }

    /**
     * highComment, midComment and lowComment are independent ints, each set on its own with no
     * link to answerCount or acceptCount.
     */
    public int getHighComment() {
        return this.highComment;
    }

    public BigDecimal getHighPrice() {
        return this.highPrice;
    }

    public int getIsAccreditation() {
        return this.isAccreditation;
    }

    public int getKeepTime() {
        return this.keepTime;
    }

    public int getLowComment() {
        return this.lowComment;
    }

    public int getMidComment() {
        return this.midComment;
    }

    public BigDecimal getMiddlePrice() {
        return this.middlePrice;
    }

    public String getNumOne() {
        return this.numOne;
    }

    public BigDecimal getPrimaryPrice() {
        return this.primaryPrice;
    }

    public int getProfessional() {
        return this.professional;
    }

    public String getProfessionalName() {
        return this.professionalName;
    }

    public BigDecimal getPromotePrice() {
        return this.promotePrice;
    }

    public String getPublicInfo() {
        return this.publicInfo;
    }

    public double getRatio() {
        return this.ratio;
    }

    public String getRealName() {
        return this.realName;
    }

    public String getSchName() {
        return this.schName;
    }

    public int getTeachId() {
        return this.teachId;
    }

    public int getTeacherPrice() {
        return this.teacherPrice;
    }

    public int getUserId() {
        return this.userId;
    }

    public String getUserImage() {
        return this.userImage;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public void setAcceptCount(int acceptCount) {
        this.acceptCount = acceptCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Accepts null, which clears the amount; the setters for the other BigDecimal prices behave
     * the same way.
     */
    public void setArtPrice(BigDecimal artPrice) {
        this.artPrice = artPrice;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setCollId(int collId) {
        this.collId = collId;
    }

    public void setCommunication(int communication) {
        this.communication = communication;
    }

    public void setCourName(String courName) {
        this.courName = courName;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setHighComment(int highComment) {
        this.highComment = highComment;
    }

    public void setHighPrice(BigDecimal highPrice) {
        this.highPrice = highPrice;
    }

    public void setIsAccreditation(int isAccreditation) {
        this.isAccreditation = isAccreditation;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public void setLowComment(int lowComment) {
        this.lowComment = lowComment;
    }

    public void setMidComment(int midComment) {
        this.midComment = midComment;
    }

    public void setMiddlePrice(BigDecimal middlePrice) {
        this.middlePrice = middlePrice;
    }

    public void setNumOne(String numOne) {
        this.numOne = numOne;
    }

    public void setPrimaryPrice(BigDecimal primaryPrice) {
        this.primaryPrice = primaryPrice;
    }

    public void setProfessional(int professional) {
        this.professional = professional;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    public void setPromotePrice(BigDecimal promotePrice) {
        this.promotePrice = promotePrice;
    }

    public void setPublicInfo(String publicInfo) {
        this.publicInfo = publicInfo;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public void setTeachId(int teachId) {
        this.teachId = teachId;
    }

    public void setTeacherPrice(int teacherPrice) {
        this.teacherPrice = teacherPrice;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
