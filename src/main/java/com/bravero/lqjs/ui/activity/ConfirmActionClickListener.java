/*
 * Asks the user to confirm receipt of the goods before anything is sent; only the dialog's ok
 * button, handled by ConfirmActionDialogListener, carries the confirmation forward along with the
 * tapped view.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

class ConfirmActionClickListener extends NoDoubleClickListener {
    final OrderDetailActivity activity;

    ConfirmActionClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        DialogUtils.showDialog(activity, R.string.confirm_receive, R.string.confirm_receive_good_content, R.string.cancel, null, R.string.ok, new ConfirmActionDialogListener(this, v));
    }

}
