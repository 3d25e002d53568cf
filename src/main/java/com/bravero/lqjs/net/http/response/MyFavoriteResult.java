package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseProduct;

import java.util.ArrayList;

/**
 * A page of favourite products.
 */
public class MyFavoriteResult extends BaseResponse {
    private static final long serialVersionUID = -3714255323927192249L;

    public ArrayList<BaseProduct> goodsList;
}
