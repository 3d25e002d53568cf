/*
 * Stores a coupon's validity window and its money rules, with both amounts counted in fen as the
 * field comments state.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 优惠券实体类
 */
public class Coupon extends BaseObject {
    
	private static final long serialVersionUID = -4011324103131605321L;
	
	//开始日期
    public long startDate;
    //结束日期
    public long endDate;
    //价格要求，单位分
    public long credit_need;
	//优惠券金额，单位分
    public int moneyValue;
	//使用条件
    public String use_condition;
	
	
	/**
	 * Spending threshold in fen, for example 10000 for a purchase of 100 yuan; it is a long while
	 * the coupon value is an int.
	 */
	public long getCredit_need() {
		return credit_need;
	}
	public long getEndDate() {
		return endDate;
	}
	public int getMoneyValue() {
		return moneyValue;
	}
	/**
	 * Start and end are raw longs; nothing here checks that the start comes before the end.
	 */
	public long getStartDate() {
		return startDate;
	}
	public String getUse_condition() {
		return use_condition;
	}
	public void setCredit_need(long credit_need) {
		this.credit_need = credit_need;
	}
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	public void setMoneyValue(int moneyValue) {
		this.moneyValue = moneyValue;
	}
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}
	public void setUse_condition(String use_condition) {
		this.use_condition = use_condition;
	}
}
