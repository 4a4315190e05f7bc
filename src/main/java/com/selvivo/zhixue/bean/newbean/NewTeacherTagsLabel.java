/*
 * Describes one label tied to a user: its name, a String refLabelId, an int num and a long
 * refUserId. Values are stored exactly as set. refLabelId is text while refUserId is numeric, so
 * the two ids compare differently.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewTeacherTagsLabel {

    private String labelName;
    private String refLabelId;
    private int num;
    private long refUserId;

    public String getLabelName() {
        return labelName;
    }

    public int getNum() {
        return num;
    }

    public String getRefLabelId() {
        return refLabelId;
    }

    public long getRefUserId() {
        return refUserId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRefLabelId(String refLabelId) {
        this.refLabelId = refLabelId;
    }

    public void setRefUserId(long refUserId) {
        this.refUserId = refUserId;
    }
}
