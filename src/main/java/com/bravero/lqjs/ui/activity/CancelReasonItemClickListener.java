/*
 * Turns a tap in the cancel-reason list dialog into a cancel request for the activity's current
 * order, using the tapped position to pick the reason text.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CancelReasonItemClickListener implements AdapterView.OnItemClickListener {
    final CancelReasonsResponseCallback parent;
    final String[] reasons;

    CancelReasonItemClickListener(CancelReasonsResponseCallback parent, String[] titles) {
        this.parent = parent;
        this.reasons = titles;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        //选择取消原因被取消
        String reason = reasons[position];
        // The position indexes the same titles array that filled the dialog rows.
        parent.activity.cancelOrder(parent.activity.order, reason);
    }
}
