/*
 * On the ok button of the cancel-shipment dialog, asks OrderDetailActivity to request the
 * send-goods scene.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class ShipmentCancelListener implements DialogInterface.OnClickListener {
    final ShipmentItemClickListener parent;

    ShipmentCancelListener(ShipmentItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.requestSendGoodsScene();
    }
}
