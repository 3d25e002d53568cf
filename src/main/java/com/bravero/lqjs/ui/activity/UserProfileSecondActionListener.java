/*
 * Click handler that passes a tap to UserProfileActivity.addFriend through NoDoubleClickListener's
 * onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Follows the user.
 */
class UserProfileSecondActionListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfileSecondActionListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.addFriend();
    }
}
