/*
 * Holds the file names for one uploaded image: a request name, a root name and a thumbnail request
 * name, all Strings with plain accessors and Serializable. The names are independent, so the
 * thumbnail name is never derived from the image name.
 */
package com.selvivo.zhixue.bean;

import java.io.Serializable;

public class UploadPic implements Serializable{

	private String imageRequestFileName;
	
	private String imageRootFileName;
	
	private String thumbRequestFileName;
	
	public String getImageRequestFileName() {
		return imageRequestFileName;
	}

	public String getImageRootFileName() {
		return imageRootFileName;
	}

	public String getThumbRequestFileName() {
		return thumbRequestFileName;
	}

	public void setImageRequestFileName(String imageRequestFileName) {
		this.imageRequestFileName = imageRequestFileName;
	}

	public void setImageRootFileName(String imageRootFileName) {
		this.imageRootFileName = imageRootFileName;
	}

	public void setThumbRequestFileName(String thumbRequestFileName) {
		this.thumbRequestFileName = thumbRequestFileName;
	}

	
	
}
