/*
 * Records one income or expense transaction: what kind it is, its status, amount, time, account,
 * order number and the product it concerns.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 资产收支交易记录实体类
 */

public class DealRecord extends BaseObject {
	
	private static final long serialVersionUID = 1959357453299964657L;
	
	//交易类型
	public int type;
	//交易状态
	public int state;
	//交易金额
	public double money;
	//交易时间
	public long time;
	//交易账号
	public String account;
	//交易订单号
	public String order;
	//产品名称	
	public String productName;
	//产品图标
	public BaseImage productIcon;


	public String getAccount() {
		return account;
	}
	public double getMoney() {
		return money;
	}
	public String getOrder() {
		return order;
	}
	public BaseImage getProductIcon() {
		return productIcon;
	}

	public String getProductName() {
		return productName;
	}
	public int getState() {
		return state;
	}
	public long getTime() {
		return time;
	}
	public int getType() {
		return type;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setProductIcon(BaseImage productIcon) {
		this.productIcon = productIcon;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setType(int type) {
		this.type = type;
	}
}
