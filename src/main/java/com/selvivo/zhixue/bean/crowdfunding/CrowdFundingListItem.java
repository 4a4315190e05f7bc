/*
 * Holds the summary fields of one project as plain getters and setters without any checks. Every
 * field here also appears in CrowdFundingDetailItem with the same name and type, but unlike that
 * class this one is not Serializable.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.math.BigDecimal;

public class CrowdFundingListItem {
    private int projectId;
    private String theme;
    /**
     * A BigDecimal keeps the price's decimal digits exactly, unlike the double processRatio.
     */
    private BigDecimal price;
    private String cover;
    private String thumbCover;
    private String projectType;
    /**
     * minAmount and maxAmount are set independently, so nothing here keeps minAmount from
     * exceeding maxAmount.
     */
    private int minAmount;
    private int maxAmount;
    private String startTime;
    private int attendAmount;
    /**
     * Stored separately from attendAmount and maxAmount and never recalculated from them.
     */
    private double processRatio;

    public int getAttendAmount() {
        return attendAmount;
    }

    public String getCover() {
        return cover;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public BigDecimal getPrice() {
        return price;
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

    public void setAttendAmount(int attendAmount) {
        this.attendAmount = attendAmount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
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
}
