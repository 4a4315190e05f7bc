package com.selvivo.zhixue.bean.newbean;

/**
 * One price factor in the course settings sent to the server: the factor's id and the price the
 * teacher set for it.
 */
public class NewConfirmVOListData {

	private int id;
	private int price; // 价格
	public int getId() {
		return id;
	}
	public int getPrice() {
		return price;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
}
