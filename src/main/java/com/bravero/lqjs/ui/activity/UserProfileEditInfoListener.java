package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Opens the own profile's editor; coming back with RESULT_OK reloads the profile.
 */
class UserProfileEditInfoListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfileEditInfoListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        EditUserInfoActivity.startActivityForResult(this.activity, this.activity.editInfoRequestCode);
    }
}
