/*
 * Sends the user back to a fresh MainActivity after a payment, setting LogonActivity.from to 0
 * first.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderPaySuccessHomeListener extends NoDoubleClickListener {
    final OrderPaySuccessActivity activity;

    OrderPaySuccessHomeListener(OrderPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        LogonActivity.from = 0;
        Intent intent = new Intent(this.activity, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task first, so this success screen and the
        // screens behind it go away without a finish() call.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
