/*
 * Pairs a user with a list of BaseProduct entries. getProductList returns the stored list itself,
 * so changes to it are seen by this object.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * 微店
 */
public class Store extends BaseObject {
    private static final long serialVersionUID = 2053820364278144390L;
    public BaseUser user;
    public ArrayList<BaseProduct> productList;

    // getters
    public ArrayList<BaseProduct> getProductList() {
        return productList;
    }

    public BaseUser getUser() {
        return user;
    }

    // setters
    public void setProductList(ArrayList<BaseProduct> productList) {
        this.productList = productList;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }
}
