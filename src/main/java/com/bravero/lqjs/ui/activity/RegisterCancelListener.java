/*
 * Cancel handler for the registration screen that reports a cancelled result and closes the
 * activity.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RegisterCancelListener extends NoDoubleClickListener {

    final RegisterActivity activity;

    public void onNoDoubleClick(final View view) {
        // With RESULT_CANCELED the caller sees that registration did not complete.
        this.activity.setResult(Activity.RESULT_CANCELED);
        // finish comes after setResult because a result set after finish would not reach the
        // caller.
        this.activity.finish();
    }

    RegisterCancelListener(final RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }
}
