package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

/**
 * Cancelling always needs confirmation: only the yes button gets a listener, so requestAcceptCancel runs
 * only from OrderCancelConfirmListener.
 */
class OrderCancelClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderCancelClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(final View view) {
        DialogUtils.showDialog(adapter.adapter.context, R.string.dialog_title_cancel, R.string.dialog_msg_cancel,
                        R.string.dialog_btn_no, null, 
                        R.string.dialog_btn_yes, new OrderCancelConfirmListener(this));
    }
}
