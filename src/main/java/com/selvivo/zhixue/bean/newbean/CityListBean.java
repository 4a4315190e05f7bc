/*
 * Groups CityBean entries under one index string; getCitys returns the stored list itself, so
 * edits to it change this bean.
 */
package com.selvivo.zhixue.bean.newbean;

import java.util.ArrayList;

public class CityListBean {

	private ArrayList<CityBean> citys;
	private String index ;
	public ArrayList<CityBean> getCitys() {
		return citys;
	}
	public String getIndex() {
		return index;
	}
	public void setCitys(ArrayList<CityBean> citys) {
		this.citys = citys;
	}
	public void setIndex(String index) {
		this.index = index;
	}
}
