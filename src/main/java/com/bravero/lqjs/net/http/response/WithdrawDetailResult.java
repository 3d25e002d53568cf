/*
 * Collects the details of one withdrawal on top of BaseResponse: the account, an info string, the
 * request date and amount, the current state and a list of states. Every field is public with a
 * matching getter and setter on that same field. Nothing here derives one field from another, so
 * withdrawState and stateList are set independently.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.net.model.WithdrawState;

import java.util.List;

/**
 * 提现明细详细
 */
public class WithdrawDetailResult extends BaseResponse{

    private static final long serialVersionUID = -3382232054080504405L;

    /** 提现账户 */
    public WithdrawAccount withdrawAccount;

    /**提现信息*/
    public String withdrawInfo;

    /**提现状态信息列表*/
    public List<WithdrawState> stateList;

    /**这笔订单的对应的提现申请的日期*/
    public String createDate;

    /**这笔订单的对应的提现申请的金额*/
    public double withdrawPrice;

    /** 提现状态 */
    public WithdrawState  withdrawState;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<WithdrawState> getStateList() {
        return stateList;
    }

    /**
     * Stores the given list reference without copying it, so later changes made through that
     * reference appear here.
     */
    public void setStateList(List<WithdrawState> stateList) {
        this.stateList = stateList;
    }

    public WithdrawAccount getWithdrawAccount() {
        return withdrawAccount;
    }

    public void setWithdrawAccount(WithdrawAccount withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public String getWithdrawInfo() {
        return withdrawInfo;
    }

    public void setWithdrawInfo(String withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
    }

    /**
     * The amount is a double, so a value such as 0.1 is held in binary floating point and may not
     * be exact. It reads 0.0 until set.
     */
    public double getWithdrawPrice() {
        return withdrawPrice;
    }

    public void setWithdrawPrice(double withdrawPrice) {
        this.withdrawPrice = withdrawPrice;
    }

    public WithdrawState getWithdrawState() {
        return withdrawState;
    }

    public void setWithdrawState(WithdrawState withdrawState) {
        this.withdrawState = withdrawState;
    }
}
