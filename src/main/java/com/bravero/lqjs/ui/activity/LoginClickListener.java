/*
 * Opens LogonActivity for a result from the user profile screen, passing request code 2001 and 4
 * as the last argument; the result returns to UserProfileActivity.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class LoginClickListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    LoginClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        LogonActivity.startActivityForResult(this.activity, 2001, 4);
    }
}
