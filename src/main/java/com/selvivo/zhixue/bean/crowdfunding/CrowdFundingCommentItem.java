/*
 * Holds one comment entry as plain fields, each with a getter and setter that do no checking or
 * conversion. Every value reads back exactly as it was last set, and unset strings and the picture
 * list stay null while projectid stays 0.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.util.ArrayList;

public class CrowdFundingCommentItem {
    /**
     * The getter and setter here are getProjectid and setProjectid, so the property name is
     * "projectid" in lower case, unlike the "projectId" used by the other beans in this package.
     */
    private int projectid;
    private String evalId;
    private String toEvalId;
    private String userId;
    private String realName;
    private String userImage;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String evalTime;
    private String content;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through getPicUrl.
     */
    private ArrayList<String> picUrl;

    public String getContent() {
        return content;
    }

    public String getEvalId() {
        return evalId;
    }

    public String getEvalTime() {
        return evalTime;
    }

    public ArrayList<String> getPicUrl() {
        return picUrl;
    }

    public int getProjectid() {
        return projectid;
    }

    public String getRealName() {
        return realName;
    }

    public String getToEvalId() {
        return toEvalId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvalId(String evalId) {
        this.evalId = evalId;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }

    public void setPicUrl(ArrayList<String> picUrl) {
        this.picUrl = picUrl;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setToEvalId(String toEvalId) {
        this.toEvalId = toEvalId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
