package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.SettlementResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SettlementCallback extends ResponseCallbackImpl<SettlementResult> {
    final SettlementDetailActivity activity;

    SettlementCallback(SettlementDetailActivity settlementdetailactivity) {
        super();
        activity = settlementdetailactivity;
    }

    /**
     * The progress indicator is hidden on success and on failure. On failure the previous
     * settlementResult stays and nothing is redrawn.
     */
    public void handleSettlement(SettlementResult settlementresult) {
        activity.hideLoadingProgress();
        activity.settlementResult = settlementresult;
        activity.showSettlement();
    }

    public void onFailed(Throwable throwable, int i) {
        activity.hideLoadingProgress();
    }

    public void onSuccess(SettlementResult obj) {
        handleSettlement(obj);
    }

    public Object getContextOrFragment() {
        return activity;
    }
}
