/*
 * Response for a month's fund records: a total amount, a DealRecord list and an int type, on top
 * of BaseResponse.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.DealRecord;

import java.util.ArrayList;

/**
 * 资金流水列表
 * 
 */
public class DealRecordResult extends BaseResponse {

    private static final long serialVersionUID = 3502058574440655012L;

    /**
     * Stored as a primitive double, but the accessors use Double: getMoney autoboxes, and
     * setMoney(null) throws NullPointerException on unboxing.
     */
    public double money;//当月总额
    public ArrayList<DealRecord> sumDeals;
    public int type;
    public Double getMoney() {
		return money;
	}
	public ArrayList<DealRecord> getSumDeals() {
		return sumDeals;
	}
	public int getType() {
		return type;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	public void setSumDeals(ArrayList<DealRecord> sumDeals) {
		this.sumDeals = sumDeals;
	}
	public void setType(int type) {
		this.type = type;
	}
}
