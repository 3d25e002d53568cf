/*
 * Closes the change password screen without submitting anything when cancel is clicked, ignoring
 * rapid repeated taps through its base class.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ChangePasswordCancelClickListener extends NoDoubleClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordCancelClickListener(ChangePasswordActivity context) {
        this.activity = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
