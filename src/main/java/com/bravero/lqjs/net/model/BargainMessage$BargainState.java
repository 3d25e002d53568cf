package com.bravero.lqjs.net.model;

/**
 * Declaration order sets ordinal(), so inserting a constant shifts the ordinal of every later one.
 */
public enum BargainMessage$BargainState {
    /** 买家发起了议价单 */
    BUYER_OFFER_PRICE,
    /** 买家议价成功，生成了订单 */
    BUYER_OFFER_ORDERED,
    /**
     * 卖家还价
     */
    SELLER_OFFER_PRICE,
    /**
     * 卖家同意议价
     */
    SELLER_ACCEPT,
    /**
     * 卖家拒绝议价
     */
    SELLER_REJECT,
    /** 议价单失效 */
    BARGAIN_INVALID,
    BUYER_BARGAIN_CAUSE,
    SELLER_BARGAIN_CAUSE,
    /** 议价系统消息 */
    BARGAIN_SYSTEM_INFO
}
