/*
 * Cancel handler for the account registration screen that closes it and reports a cancelled result
 * to the activity that started it.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RegisterAccountCancelListener extends NoDoubleClickListener {

    final RegisterAccountActivity activity;

    public void onNoDoubleClick(final View view) {
        // RESULT_CANCELED tells the caller that registration was abandoned.
        this.activity.setResult(Activity.RESULT_CANCELED);
        // setResult has to run before finish, because Android hands the caller whatever result is
        // set when the activity finishes.
        this.activity.finish();
    }

    RegisterAccountCancelListener(final RegisterAccountActivity registerAccountActivity) {
        super();
        this.activity = registerAccountActivity;
    }
}
