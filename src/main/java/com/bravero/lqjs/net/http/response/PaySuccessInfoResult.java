/*
 * Carries the server's answer after a payment, with the product's name, price, link and picture
 * for display and its publish info and share data. All of these are public fields that the getters
 * return unchanged.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.ShareInfo;

/**
 * What the pay-success screen shows and shares about the product just paid for.
 */
public class PaySuccessInfoResult extends BaseResponse {
    private static final long serialVersionUID = -7063543553698025L;

    public String productName;
    public double productPrice;
    public String productUrl; // 商品链接
    public BaseImage productImageUrl; // 商品图片
    public BaseProduct productPublishInfo;
    public ShareInfo shareInfo;

    public BaseImage getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductUrl() {
        return productUrl;
    }
}
