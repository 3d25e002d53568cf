/*
 * Opens the refund detail screen for one product settlement and passes only its refundNo. The
 * settlement is captured when the listener is built, so each listener keeps its own refund number.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.ProductSettlement;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundClickListener extends NoDoubleClickListener {
    final SettlementDetailActivity activity;
    final ProductSettlement settlement;

    RefundClickListener(SettlementDetailActivity activity, ProductSettlement settlement) {
        super();
        this.activity = activity;
        this.settlement = settlement;
    }

    @Override
    public void onNoDoubleClick(View view) {
        RefundDetailActivity.startRefundDetailActivity(activity, settlement.refundNo);
    }
}
