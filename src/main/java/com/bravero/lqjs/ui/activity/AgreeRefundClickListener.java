/*
 * Opens the agree-refund confirmation dialog, whose message embeds the refund sum as formatted by
 * PriceUtils.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;

class AgreeRefundClickListener implements View.OnClickListener {

    final RefundDetailActivity activity;

    public void onClick(final View view) {
        // The dialog goes into loadingDialog because DialogCancelListener dismisses it through
        // that field. The confirm button leads to checkReceiveGoods via
        // AgreeDialogConfirmListener.
        this.activity.loadingDialog = DialogUtils.showDialog(this.activity, "\u540c\u610f\u9000\u6b3e\u540e\uff0c\u00a5" + PriceUtils.formatPrice(this.activity.refundDetail.getRefundSum()) + "\u5c06\u9000\u56de\u4e70\u5bb6\u8d26\u53f7", "", "\u53d6\u6d88", new DialogCancelListener(this), "\u786e\u8ba4", new AgreeDialogConfirmListener(this));
    }

    AgreeRefundClickListener(final RefundDetailActivity refundDetailActivity) {
        super();
        this.activity = refundDetailActivity;
    }
}
