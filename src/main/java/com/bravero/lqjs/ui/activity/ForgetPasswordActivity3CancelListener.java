/*
 * Backs out of the third forgot-password step. The result is set to canceled before finishing, so
 * the calling screen receives RESULT_CANCELED when this one closes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ForgetPasswordActivity3CancelListener extends NoDoubleClickListener {
    final ForgetPasswordActivity3 activity;

    ForgetPasswordActivity3CancelListener(ForgetPasswordActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
