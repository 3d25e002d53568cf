/*
 * Mutable data holder for the settlement of one product: settlement price, commission, product
 * price, a refund number, a refund price and the BaseProduct it covers, each with a direct getter
 * and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class ProductSettlement extends BaseObject {
    private static final long serialVersionUID = -665268436882515590L;
    public String refundNo;
    /**
     * The money values are double, so sums of them carry binary floating-point rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double settlementPrice;
    public double commission;//佣金
    /**
     * Kept as a String while the other amounts are double, so callers must parse it before any
     * arithmetic.
     */
    public String refundPrice;
    public double productPrice;
    public BaseProduct baseProduct;

    public BaseProduct getBaseProduct() {
        return baseProduct;
    }

    public double getCommission() {
        return commission;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setBaseProduct(BaseProduct baseProduct) {
        this.baseProduct = baseProduct;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }
}
