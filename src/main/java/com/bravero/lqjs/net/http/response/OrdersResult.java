package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Order;

import java.util.ArrayList;

/**
 * A page of orders.
 */
public class OrdersResult extends BaseResponse {
    private static final long serialVersionUID = -421142728366856995L;

    public ArrayList<Order> orders;

    public ArrayList<Order> getOrders() {
        return orders;
    }
}
