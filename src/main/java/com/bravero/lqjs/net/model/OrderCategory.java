/*
 * Groups a list of orders with a total count. orderNum is stored separately from orderList and
 * never derived from its size, so the two can differ.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class OrderCategory extends BaseObject {

	private static final long serialVersionUID = 4702626391298596696L;

	public int orderNum; // 订单总数
	public ArrayList<Order> orderList; // 订单列表

	public ArrayList<Order> getOrderList() {
		return orderList;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public void setOrderList(ArrayList<Order> orderList) {
		this.orderList = orderList;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

}
