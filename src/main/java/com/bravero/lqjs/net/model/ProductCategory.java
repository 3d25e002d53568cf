/*
 * Holds the products of one category: a count and a list of BaseProduct entries, each with a
 * direct getter and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * 指定category下的产品
 */
public class ProductCategory extends BaseObject {
    private static final long serialVersionUID = -4638068031967380944L;
    /**
     * Stored separately and not derived from productList's size, so the two can differ unless
     * callers keep them in step.
     */
    public int productNum;
    public ArrayList<BaseProduct> productList;

    // getters
    public ArrayList<BaseProduct> getProductList() {
        return productList;
    }

    public int getProductNum() {
        return productNum;
    }

    // setters
    public void setProductList(ArrayList<BaseProduct> productList) {
        this.productList = productList;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }
}
