/*
 * Holds two photo strings, volidatePhoto and volidatePhotof, each stored and returned unchanged.
 * Both start null, and nothing here checks their format.
 */
package com.selvivo.zhixue.bean.newbean;

public class PersonalAuthData {

    private String volidatePhoto;
    private String volidatePhotof;

    public String getVolidatePhoto() {
        return volidatePhoto;
    }

    public String getVolidatePhotof() {
        return volidatePhotof;
    }

    public void setVolidatePhoto(String volidatePhoto) {
        this.volidatePhoto = volidatePhoto;
    }

    public void setVolidatePhotof(String volidatePhotof) {
        this.volidatePhotof = volidatePhotof;
    }
}
