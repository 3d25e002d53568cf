/*
 * Offers to extend the receipt period of the current order. When order.prolongReceive is set, a
 * confirmation dialog appears whose ok button runs ProlongReceiveConfirmListener; otherwise a
 * toast says the request is allowed only within the last three days.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class ProlongReceiveClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    ProlongReceiveClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.order.prolongReceive) {
            DialogUtils.showDialog(activity, R.string.prolong_receive, R.string.add_3_days, R.string.ok, new ProlongReceiveConfirmListener(this, v), R.string.cancel, null);
        } else {
            YmToastUtils.showToast(activity.getApplicationContext(), "距离结束前3天才可以申请");
        }

    }
}
