/*
 * Holds settlement figures for one BaseProduct: a money amount as a double, plus a commission rate
 * and a money sum kept as strings. Each has a direct getter and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class SettleDetailItem extends BaseObject {
    private static final long serialVersionUID = -8178398761757208150L;
    /**
     * The rate and the sum are text, not numbers, so arithmetic on them needs parsing first, and
     * nothing here checks their format.
     */
    public String commissionRate;
    public String prodcutSumMoney;
    public double productMoney;
    public BaseProduct baseProduct;

    public BaseProduct getBaseProduct() {
        return baseProduct;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public String getProdcutSumMoney() {
        return prodcutSumMoney;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setBaseProduct(BaseProduct baseProduct) {
        this.baseProduct = baseProduct;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setProdcutSumMoney(String prodcutSumMoney) {
        this.prodcutSumMoney = prodcutSumMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }
}
