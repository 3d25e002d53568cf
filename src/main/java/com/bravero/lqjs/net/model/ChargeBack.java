/*
 * Carries the figures for one refund: a count and two monetary amounts, one for the goods and one
 * for freight.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 退款实体类
 */
public class ChargeBack extends BaseObject {

	/**
	 * The count is a String while both amounts are doubles, so any arithmetic on the count needs
	 * parsing first.
	 */
	private static final long serialVersionUID = 3666876416137522149L;
	
	//商品退款数量
	public String chargeBackNum;
	//商品退款金额
	public double productMoney;
	//商品运费金额
	public double freightMoney;

	public String getChargeBackNum() {
		return chargeBackNum;
	}

	public double getFreightMoney() {
		return freightMoney;
	}

	public double getProductMoney() {
		return productMoney;
	}

	public void setChargeBackNum(String chargeBackNum) {
		this.chargeBackNum = chargeBackNum;
	}

	public void setFreightMoney(double freightMoney) {
		this.freightMoney = freightMoney;
	}

	public void setProductMoney(double productMoney) {
		this.productMoney = productMoney;
	}

}
