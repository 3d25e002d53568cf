package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Closes the user profile screen from the floating back button.
 */
class UserProfileBackListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfileBackListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
