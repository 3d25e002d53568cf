/*
 * Handles the bank-list response for BankListActivity. On success it hides the loading indicator,
 * replaces the contents of the activity's bankList and notifies the adapter. On failure it only
 * hides the loading indicator.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BankListResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BankListCallback extends ResponseCallbackImpl<BankListResult> {

    final BankListActivity activity;

    BankListCallback(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BankListResult response) {
        handleBankList(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    public void handleBankList(BankListResult result) {
        activity.hideLoadingProgress();
        // The list is cleared and refilled in place, so the adapter keeps reading the same list
        // instance.
        activity.bankList.clear();
        activity.bankList.addAll(result.bankList);
        activity.adapter.notifyDataSetChanged();
    }
}
