package com.selvivo.zhixue.bean.newbean;

/**
 * The user's saved address: city, district, street and the detail line. Absent parts stay null.
 */
public class AddressData {

	private String city;
	private String detail;
	private String district;
	private String street;
	public String getCity() {
		return city;
	}
	public String getDetail() {
		return detail;
	}
	public String getDistrict() {
		return district;
	}
	public String getStreet() {
		return street;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	
}
