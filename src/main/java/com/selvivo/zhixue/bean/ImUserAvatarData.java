/*
 * Plain holder of a chat user's id, nickname and avatar URL, filled through setters and read
 * through getters with no checks, so each field stays null until it is set.
 */
package com.selvivo.zhixue.bean;

/**
 * Chat profile of one user: id, nickname and avatar URL.
 */
public class ImUserAvatarData {
    private String nickName;
    private String userId;
    private String userImage;

    public String getNickName() {
        return this.nickName;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserImage() {
        return this.userImage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
