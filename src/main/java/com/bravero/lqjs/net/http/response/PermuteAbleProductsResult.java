package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

/**
 * The user's products that can be offered in a swap.
 */
public class PermuteAbleProductsResult extends BaseResponse {
    private static final long serialVersionUID = 2221115616461810633L;

    public ArrayList<BaseProduct> permuteAbleProductList;
}
