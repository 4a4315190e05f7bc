/*
 * Carries a list of ImUserAvatarData with a message string and a long code, each set and read
 * directly with no checks.
 */
package com.selvivo.zhixue.bean;

import java.util.ArrayList;

public class ImUserAvatar {
    /**
     * Null until set; setData keeps the given list rather than a copy.
     */
    private ArrayList<ImUserAvatarData> data;
    private String errmsg;
    private long ret;

    public ArrayList<ImUserAvatarData> getData() {
        return this.data;
    }

    public String getErrmsg() {
        return this.errmsg;
    }

    public long getRet() {
        return this.ret;
    }

    public void setData(ArrayList<ImUserAvatarData> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }
}
