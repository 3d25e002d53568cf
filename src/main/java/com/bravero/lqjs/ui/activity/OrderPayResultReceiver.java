/*
 * Broadcast counterpart to OrderPayResultListener, mapping the "errorcode" extra onto the same
 * afterPay codes.
 */
package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderPayResultReceiver extends BroadcastReceiver {
    final OrderPayActivity activity;

    OrderPayResultReceiver(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1 and, like every code other than 0 and -2, counts as failure
        // (1); -2 maps to 2.
        int errorCode = intent.getIntExtra("errorcode", -1);
        if(errorCode == 0) {
            this.activity.afterPay(0);
        } else if(errorCode == -2) {
            this.activity.afterPay(2);
        } else {
            this.activity.afterPay(1);
        }

    }
}
