/*
 * Dialog button handler that closes EnrollActivity's enrollConfirmDialog. Unlike
 * OnConfirmEnrollClickListener it enrolls nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class OnEnrollDismissClickListener implements DialogInterface.OnClickListener {
    final EnrollActivity activity;

    OnEnrollDismissClickListener(EnrollActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Dismisses the activity's enrollConfirmDialog, not the dialogInterface passed in.
        activity.enrollConfirmDialog.dismiss();
    }
}
