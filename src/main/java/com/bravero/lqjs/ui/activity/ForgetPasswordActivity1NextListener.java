/*
 * Hands the next-button click on the first forgot-password screen to the activity's requestSms;
 * the listener keeps no state of its own.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ForgetPasswordActivity1NextListener extends NoDoubleClickListener {
    final ForgetPasswordActivity1 activity;

    ForgetPasswordActivity1NextListener(ForgetPasswordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.requestSms();
    }
}
