/*
 * Wraps a list of ProductPicToken entries. getTokens returns the stored list itself, and it stays
 * null until setTokens is called.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class ProductPicTokens extends BaseObject {
    private static final long serialVersionUID = -7626298652876399008L;
    public ArrayList<ProductPicToken> tokens;

    // getters
    public ArrayList<ProductPicToken> getTokens() {
        return tokens;
    }

    // setters
    public void setTokens(ArrayList<ProductPicToken> tokens) {
        this.tokens = tokens;
    }
}
