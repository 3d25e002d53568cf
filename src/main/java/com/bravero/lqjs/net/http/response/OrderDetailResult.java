package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.Order;

/**
 * One order.
 */
public class OrderDetailResult extends BaseResponse {
    private static final long serialVersionUID = 3774338714462086837L;

    public Order order;
}
