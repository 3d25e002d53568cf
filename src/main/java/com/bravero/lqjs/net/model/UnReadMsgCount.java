package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * Unread counts that come with every response and push: private messages (msg), notifications
 * (noti), trade reminders (trade) and order changes (order).
 */
public class UnReadMsgCount extends BaseObject {
    private static final long serialVersionUID = -1353087062862179047L;

    public int msg;
    public int noti;
    public int trade;
    public int order;

    public int getMsg() {
        return msg;
    }

    public int getNoti() {
        return noti;
    }

    public int getTrade() {
        return trade;
    }

    public void setNoti(int noti) {
        this.noti = noti;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    /**
     * 消息页三类未读消息的总数, 不含订单
     */
    public int totalCount() {
        return msg + noti + trade;
    }

    public boolean hasUnReadMsg() {
        return totalCount() > 0;
    }

    public boolean hasOrder() {
        return order > 0;
    }

    @Override
    public String toString() {
        return "UnReadMsgCount{msg=" + msg + ", noti=" + noti + ", trade=" + trade + ", order=" + order + '}';
    }
}
