/*
 * Asks for confirmation before marking the holder's order as received.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

class OrderReceiveClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderReceiveClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(final View view) {
        // The no button gets a null listener, so declining does nothing; the yes listener carries
        // the clicked view on to requestConfirmReceived.
        DialogUtils.showDialog(adapter.adapter.context, R.string.dialog_title_receive, R.string.dialog_msg_receive,
                        R.string.dialog_btn_no, null, 
                        R.string.dialog_btn_yes, new ReceiveConfirmDialogListener(this, view));
    }
}
