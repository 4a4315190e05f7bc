/*
 * Records the file names for one uploaded picture: a full image and a thumbnail, each with a plain
 * file name and a request file name, all set and read through independent getters and setters. It
 * implements Serializable and all four fields are Strings, so an instance can be written with Java
 * serialization. Nothing here builds one name from another, so each must be set on its own.
 */
package com.selvivo.zhixue.bean.crowdfunding;

import java.io.Serializable;

public class UploadCrowdFundingCommPicBean implements Serializable {
    private String imageFileName;
    private String thumbFileName;
    private String imageRequestFileName;
    private String thumbRequestFileName;

    public String getImageFileName() {
        return imageFileName;
    }

    public String getImageRequestFileName() {
        return imageRequestFileName;
    }

    public String getThumbFileName() {
        return thumbFileName;
    }

    public String getThumbRequestFileName() {
        return thumbRequestFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public void setImageRequestFileName(String imageRequestFileName) {
        this.imageRequestFileName = imageRequestFileName;
    }

    public void setThumbFileName(String thumbFileName) {
        this.thumbFileName = thumbFileName;
    }

    public void setThumbRequestFileName(String thumbRequestFileName) {
        this.thumbRequestFileName = thumbRequestFileName;
    }
}
