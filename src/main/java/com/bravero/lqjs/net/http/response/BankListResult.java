/*
 * Response holding a list of WithdrawAccount entries as the bank list; through ListResponse it
 * also carries whatever that parent defines, and the list is null until set.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.WithdrawAccount;

import java.util.ArrayList;

/**
 * 银行列表
 *
 */
public class BankListResult extends ListResponse {
    private static final long serialVersionUID = -8685099233549122615L;

    public ArrayList<WithdrawAccount> bankList;

    public ArrayList<WithdrawAccount> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<WithdrawAccount> bankList) {
        this.bankList = bankList;
    }
}
