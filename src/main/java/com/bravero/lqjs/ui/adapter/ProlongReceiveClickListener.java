/*
 * Lets the buyer ask for a longer receiving period, but only when the order allows it.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class ProlongReceiveClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    ProlongReceiveClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        // When prolongReceive is false no dialog appears; a fixed toast is shown instead.
        if (adapter.order.prolongReceive) {
            // The clicked view travels through the confirm listener to requestBuyProlong.
            DialogUtils.showDialog(adapter.adapter.context, R.string.dialog_title_prolong_receive,
                    R.string.dialog_msg_prolong_receive, R.string.dialog_btn_no, null, R.string.dialog_btn_yes,
                    new ProlongReceiveConfirmListener(this, v));
        } else {
            YmToastUtils.showToast(adapter.adapter.context, "距离结束前3天才可以申请");
        }
    }

}
