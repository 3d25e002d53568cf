/*
 * Carries a list of TransactionRemind entries plus three unread-message counters (notify, private
 * and trade) on top of ListResponse. Each public field also has a getter and setter that read or
 * write that same field, so direct access and accessor calls always agree.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.TransactionRemind;

import java.util.ArrayList;

public class TransactionRemindsResult extends ListResponse {
    private static final long serialVersionUID = 6058458691664984132L;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show up here. The field stays null until assigned.
     */
    public ArrayList<TransactionRemind> transactionReminds;

    public ArrayList<TransactionRemind> getTransactionReminds() {
        return transactionReminds;
    }

    public void setTransactionReminds(ArrayList<TransactionRemind> transactionReminds) {
        this.transactionReminds = transactionReminds;
    }

    /**
     * The three unread counters are independent ints that read 0 until set. Nothing here sums them
     * or rejects negative values.
     */
    public int unreadNotifyMessageCount;

    public int getUnreadNotifyMessageCount() {
        return unreadNotifyMessageCount;
    }

    public void setUnreadNotifyMessageCount(int unreadNotifyMessageCount) {
        this.unreadNotifyMessageCount = unreadNotifyMessageCount;
    }

    public int unreadPrivateMessageCount;
    public int unreadTradeMessageCount;

    public int getUnreadPrivateMessageCount() {
        return unreadPrivateMessageCount;
    }

    public void setUnreadPrivateMessageCount(int unreadPrivateMessageCount) {
        this.unreadPrivateMessageCount = unreadPrivateMessageCount;
    }

    public int getUnreadTradeMessageCount() {
        return unreadTradeMessageCount;
    }

    public void setUnreadTradeMessageCount(int unreadTradeMessageCount) {
        this.unreadTradeMessageCount = unreadTradeMessageCount;
    }
}
