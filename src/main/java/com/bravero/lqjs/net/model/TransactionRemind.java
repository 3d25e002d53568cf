package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A trade reminder in the messages list; which of order, bargainMessage and user is set depends on
 * tradMsgType.
 */
public class TransactionRemind extends BaseObject {
    private static final long serialVersionUID = 3083944994393701076L;

    public TradeMsgType tradMsgType;
    public long tradeTime; // 毫秒
    public String content;
    public Order order;
    public BargainMessage bargainMessage;
    public BaseUser user;
    public boolean unRead;

    /**
     * 交易消息的类别
     */
    public static enum TradeMsgType {
        MSG_TRADE_ORDER,
        MSG_TRADE_BARGAIN,
        MSG_TRADE_PERMUTE,
        MSG_TRADE_ORDER_REFUND,
        MSG_TRADE_ACCOUNT,
        MSG_TRADE_SYS
    }
}
