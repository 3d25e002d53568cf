package com.bravero.lqjs.net.model;

/**
 * 下单方式
 */
public enum Order$OrderDirectType {
    /**
     * 结算单下单
     */
    SETTLE_ORDER,
    /**
     * 抵用支付单
     */
    MY_ACCOUNT
}
