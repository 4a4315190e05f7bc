/*
 * Persists a city row through the Sprinkles Model base class: @Table binds the class to the
 * CityInfo table and each @Column binds one String field to the column of the same name.
 */
package com.selvivo.zhixue.bean.newbean;

import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;
import se.emilsjolander.sprinkles.Model;

@Table("CityInfo")
public class CityBean extends Model{
	
	@Column("cityState")
	private String cityState ;
	@Column("cityName")
	private String cityName ;
	@Column("cityId")
	@Key
	private String cityId ;
	@Column("cityIndex")
	private String cityIndex ;
	public String getCityId() {
		return cityId;
	}
	public String getCityIndex() {
		return cityIndex;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCityState() {
		return cityState;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityIndex(String cityIndex) {
		this.cityIndex = cityIndex;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityState(String cityState) {
		this.cityState = cityState;
	}
}
