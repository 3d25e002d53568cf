package com.bravero.lqjs.net.model;

/**
 * getOrderStateTitle covers the first five constants; the deprecated one has no title.
 */
public enum Order$OrderState {
    READY_TO_PAY, // 待支付
    READY_TO_SEND_GOODS, // 待发货
    WAITING_TO_RECEIVE_GOODS, // 待收货
    ORDER_COMPLETE, // 已完成
    ORDER_CANCELED, // 已经取消
    @Deprecated
    // 该状态已经废弃
    ORDER_CANCELEDING
}
