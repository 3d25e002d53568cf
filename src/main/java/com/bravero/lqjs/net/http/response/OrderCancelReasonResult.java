package com.bravero.lqjs.net.http.response;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * The reasons an order can be cancelled for.
 */
public class OrderCancelReasonResult extends BaseResponse {
    private static final long serialVersionUID = 4105745558956597189L;

    public ArrayList<CancelReason> orderCancelReasons;

    public ArrayList<CancelReason> getOrderCancelReasons() {
        return orderCancelReasons;
    }

    /**
     * 取消订单的原因
     */
    public static class CancelReason extends BaseObject {
        private static final long serialVersionUID = -2360714590815683442L;

        public String title;
    }
}
