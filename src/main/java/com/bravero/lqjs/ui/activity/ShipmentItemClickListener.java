/*
 * Acts on the ship options list: row 0 opens WriteLogisticActivity for the order and sets
 * OrderDetailActivity.isResult, row 1 asks for confirmation before ShipmentCancelListener runs,
 * and any other row does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.DialogUtils;

class ShipmentItemClickListener implements AdapterView.OnItemClickListener {

    final OrderDetailActivity activity;

    ShipmentItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        if (position == 1) {
            DialogUtils.showDialog(activity, R.string.cancel_shipment, R.string.cancel_shipment_prompt, R.string.cancel, null, R.string.ok, new ShipmentCancelListener(this));
        } else if (position == 0) {
            WriteLogisticActivity.startActivity(activity, activity.order);
            // The flag is set as soon as the logistics screen is launched, before anything is
            // submitted there.
            OrderDetailActivity.isResult = Boolean.TRUE;
        }
    }
}
