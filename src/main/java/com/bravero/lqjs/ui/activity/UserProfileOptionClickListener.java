/*
 * Forwards a click on the profile's option view to UserProfileActivity.deleteFriend, and the base
 * class filters repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class UserProfileOptionClickListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfileOptionClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.deleteFriend();
    }
}
