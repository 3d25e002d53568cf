/*
 * Carries the parameters the client needs to start an Alipay payment: payment id, request body,
 * amount, partner id, key, title and the server notify address. Every field is public with a
 * matching getter and setter, and none of them is checked or derived here.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class PayAliInfo extends BaseObject {

    private static final long serialVersionUID = -5758009211690329086L;

	public String paymentId; // 支付ID
    public String body; // 支付参数
    /**
     * totalFee is a primitive double, so a value that was never set reads as 0.0. Nothing here
     * links it to the sums in Order or Payment.
     */
    public double totalFee; // 支付金额
    public String partnerId; // 支付宝合作商户号
    public String privateKey; // 支付宝私钥
    public String productName; // 商品的标题／交易标题／订单标题／订单关键字等。
    public String notifyUrl; // 服务器端通知异步回调地址

    public String getBody() {
		return body;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getPaymentId() {
		return paymentId;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public String getProductName() {
		return productName;
	}

	public double getTotalFee() {
		return totalFee;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public void setPrivateKey(String privateKey) {
		this.privateKey = privateKey;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalFee(double totalFee) {
		this.totalFee = totalFee;
	}

}
