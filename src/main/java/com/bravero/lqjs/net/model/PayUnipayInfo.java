/*
 * Carries only the payment id for the Unipay payment path, as a public field with a plain getter
 * and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class PayUnipayInfo extends BaseObject {

    private static final long serialVersionUID = 7401384026035623253L;

	public String paymentId; // 支付ID

    public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

}
