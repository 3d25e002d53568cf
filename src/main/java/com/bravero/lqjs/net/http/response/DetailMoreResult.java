/*
 * Response carrying a list of similar products, public and with accessors, on top of BaseResponse.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

/**
 * 相似商品（查看相似商品）
 */
public class DetailMoreResult extends BaseResponse {
    private static final long serialVersionUID = -5159031334252388237L;
    public ArrayList<BaseProduct> findMoreProduct;

    public ArrayList<BaseProduct> getFindMoreProduct() {
        return findMoreProduct;
    }

    public void setFindMoreProduct(ArrayList<BaseProduct> findMoreProduct) {
        this.findMoreProduct = findMoreProduct;
    }
}
