/*
 * Pairs a TeaInfo and a UserInfo in one Serializable holder.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {

    /**
     * Java serialization of a non-null TeaInfo or UserInfo here succeeds only if those classes are
     * Serializable too.
     */
    private TeaInfo teacher;
    private UserInfo user;

    public TeaInfo getTeacher() {
        return this.teacher;
    }

    public UserInfo getUser() {
        return this.user;
    }

    public void setTeacher(TeaInfo teacher) {
        this.teacher = teacher;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

}
