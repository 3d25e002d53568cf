/*
 * Delivers the settlement detail response. The loading indicator is hidden in either outcome, and
 * on success the result is stored on the activity before showSettlement draws it. The result is
 * stored as received, even when it is null or unsuccessful.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.SettlementResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SettlementCallback extends ResponseCallbackImpl<SettlementResult> {
    final SettlementDetailActivity activity;

    SettlementCallback(SettlementDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleSettlement(SettlementResult result) {
        activity.hideLoadingProgress();
        activity.settlementResult = result;
        activity.showSettlement();
    }

    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
    }

    public void onSuccess(SettlementResult response) {
        handleSettlement(response);
    }

    public Object getContextOrFragment() {
        return activity;
    }
}
