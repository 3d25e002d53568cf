package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.ShoppingCartGroup;

import java.util.ArrayList;

/**
 * The shopping cart, one group per seller.
 */
public class ShoppingCartGroupsResult extends BaseResponse {
    private static final long serialVersionUID = 66253192699900759L;

    public ArrayList<ShoppingCartGroup> shoppingCartGroups;
}
