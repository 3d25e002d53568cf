/*
 * Backs out of the first forgot-password step. The result is set to canceled before finishing, so
 * the calling screen receives RESULT_CANCELED when this screen closes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ForgetPasswordActivity1CancelListener extends NoDoubleClickListener {
    final ForgetPasswordActivity1 activity;

    ForgetPasswordActivity1CancelListener(ForgetPasswordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
