/*
 * One product spec: an attribute list with its own stock count and price, each with a direct
 * getter and setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Spec extends BaseObject {

    private static final long serialVersionUID = -3300779098763209417L;
    public ArrayList<Attribute> attributes;
    public int stockCount;
    /**
     * Price is a double and stock an int; both default to 0, and neither is checked for negative
     * values.
     */
    public double price;

    public ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    public double getPrice() {
        return price;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

}
