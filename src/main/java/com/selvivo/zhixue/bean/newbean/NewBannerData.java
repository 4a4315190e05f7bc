/*
 * Describes one banner: a long bannerId, photo and title strings, an int cityId, a sortNo string,
 * a url, and an openType and openParams pair, all set and read through plain accessors with no
 * logic between them.
 */
package com.selvivo.zhixue.bean.newbean;

public class NewBannerData {

	private long bannerId;
	private String bannerPhoto;
	private String bannerTittle;
	/**
	 * cityId is an int here, while CityBean keeps its cityId as a String, so matching a banner to
	 * a city needs a conversion.
	 */
	private int cityId;
	private String openParams;
	private String openType;
	/**
	 * sortNo is text, so "10" sorts before "2" unless it is parsed first.
	 */
	private String sortNo;
	private String url;
	public long getBannerId() {
		return bannerId;
	}
	public String getBannerPhoto() {
		return bannerPhoto;
	}
	public String getBannerTittle() {
		return bannerTittle;
	}
	public int getCityId() {
		return cityId;
	}
	public String getOpenParams() {
		return openParams;
	}
	public String getOpenType() {
		return openType;
	}
	public String getSortNo() {
		return sortNo;
	}
	public String getUrl() {
		return url;
	}
	public void setBannerId(long bannerId) {
		this.bannerId = bannerId;
	}
	public void setBannerPhoto(String bannerPhoto) {
		this.bannerPhoto = bannerPhoto;
	}
	public void setBannerTittle(String bannerTittle) {
		this.bannerTittle = bannerTittle;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
	public void setOpenParams(String openParams) {
		this.openParams = openParams;
	}
	public void setOpenType(String openType) {
		this.openType = openType;
	}
	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
