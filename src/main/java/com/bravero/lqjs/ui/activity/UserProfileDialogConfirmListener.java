/*
 * Dialog button handler that passes the press on to UserProfileActivity.toggleBlockUser.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the block dialog: blocks the user.
 */
class UserProfileDialogConfirmListener implements DialogInterface.OnClickListener {
    final UserProfileActivity activity;

    UserProfileDialogConfirmListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button this listener is set on runs
        // toggleBlockUser.
        this.activity.toggleBlockUser();
    }
}
