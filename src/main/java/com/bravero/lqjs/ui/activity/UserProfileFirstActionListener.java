package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Unfollows the user shown as followed. This listener asks for no confirmation.
 */
class UserProfileFirstActionListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfileFirstActionListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.deleteFriend();
    }
}
