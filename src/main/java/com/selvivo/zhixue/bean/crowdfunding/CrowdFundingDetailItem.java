/*
 * Carries the full description of one project as independent fields, each with a getter and setter
 * and no logic between them. The class implements Serializable, and every field type here
 * (primitives, String and BigDecimal) is itself serializable, so an instance can pass through Java
 * serialization. No setter compares fields, so pairs such as minAmount and maxAmount, or
 * passedTime and allTime, hold whatever values they were given. Strings default to null and
 * numbers to zero until set.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrowdFundingDetailItem implements Serializable{
    private int projectId;
    private String theme;
    /**
     * A BigDecimal keeps the price's decimal digits exactly, while processRatio beside it is a
     * double and subject to binary rounding.
     */
    private BigDecimal price;
    /**
     * Stored as a raw double. Nothing here fixes whether it is a fraction or a percentage, so
     * callers must match whatever the producer of the value uses.
     */
    private double processRatio;
    private String cover;
    private String thumbCover;
    private String projectType;
    private int minAmount;
    /**
     * startTime and endTime are plain strings that are never parsed here, so comparing or
     * formatting them is left to whoever reads this object.
     */
    private String startTime;
    private String endTime;
    /**
     * addx and addy are separate doubles with no range check. A pair that was never set reads back
     * as 0.0 and 0.0, which cannot be told apart from a real zero value here.
     */
    private double addx;
    private double addy;
    private String proStateName;
    private String address;
    /**
     * allTime and passedTime are plain ints with no unit stored alongside them. Their ratio is not
     * computed here; processRatio is a separate field set on its own.
     */
    private int allTime;
    private int passedTime;
    private int maxAmount;
    private String detail;
    private int attendAmount;
    private String characteristic;
    private String conditions;
    /**
     * buildUserId is an int, whereas CrowdFundingCommentItem keeps userId as a String, so
     * comparing the two needs a conversion.
     */
    private int buildUserId;
    private String userName;

    public String getAddress() {
        return address;
    }

    public double getAddx() {
        return addx;
    }

    public double getAddy() {
        return addy;
    }

    public int getAllTime() {
        return allTime;
    }

    public int getAttendAmount() {
        return attendAmount;
    }

    public int getBuildUserId() {
        return buildUserId;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public String getConditions() {
        return conditions;
    }

    public String getCover() {
        return cover;
    }

    public String getDetail() {
        return detail;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getPassedTime() {
        return passedTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getProStateName() {
        return proStateName;
    }

    public double getProcessRatio() {
        return processRatio;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTheme() {
        return theme;
    }

    public String getThumbCover() {
        return thumbCover;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddx(double addx) {
        this.addx = addx;
    }

    public void setAddy(double addy) {
        this.addy = addy;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public void setAttendAmount(int attendAmount) {
        this.attendAmount = attendAmount;
    }

    public void setBuildUserId(int buildUserId) {
        this.buildUserId = buildUserId;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setPassedTime(int passedTime) {
        this.passedTime = passedTime;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProStateName(String proStateName) {
        this.proStateName = proStateName;
    }

    public void setProcessRatio(double processRatio) {
        this.processRatio = processRatio;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setThumbCover(String thumbCover) {
        this.thumbCover = thumbCover;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
