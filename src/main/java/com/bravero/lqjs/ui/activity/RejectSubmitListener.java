/*
 * Checks the reject reason typed on the reject screen and submits it only when it is non-empty.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmToastUtils;

class RejectSubmitListener extends NoDoubleClickListener {

    final RefundRejectActivity activity;

    public void onNoDoubleClick(final View view) {
        // The trimmed text is stored in rejectReason before the check. For example, "   " trims to
        // "" with length 0, so a warning toast appears and submitReject is not called.
        this.activity.rejectReason = this.activity.reasonEditText.getText().toString().trim();
        if (this.activity.rejectReason.length() < 1) {
            YmToastUtils.showToast(this.activity.getApplicationContext(), "\u62d2\u7edd\u539f\u56e0\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        this.activity.submitReject();
    }

    RejectSubmitListener(final RefundRejectActivity refundRejectActivity) {
        super();
        this.activity = refundRejectActivity;
    }
}
