/*
 * Groups a day's transactions: the DealRecord list plus the day as text, a combined type code and
 * a total amount.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * 资产收支汇总类
 */

public class DealRecordSum extends BaseObject {

	private static final long serialVersionUID = -5654618610063125115L;
	
	//交易包含的类型
	public int type;
	//交易金额
	public Double money;
	//交易时间(精确到天)
	public String sumTime;
	//交易记录
	public ArrayList<DealRecord> deals;

	public int getType() {
		return type;
	}

	public Double getMoney() {
		return money;
	}

	public String getSumTime() {
		return sumTime;
	}

	public ArrayList<DealRecord> getDeals() {
		return deals;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public void setSumTime(String sumTime) {
		this.sumTime = sumTime;
	}

	public void setDeals(ArrayList<DealRecord> deals) {
		this.deals = deals;
	}

}
