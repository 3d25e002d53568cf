/*
 * Closes SmsVerifyActivity from its back control with a plain finish, not the finishWithResult
 * that the success callbacks use.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SmsVerifyBackClickListener extends NoDoubleClickListener {

    final SmsVerifyActivity activity;

    SmsVerifyBackClickListener(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
