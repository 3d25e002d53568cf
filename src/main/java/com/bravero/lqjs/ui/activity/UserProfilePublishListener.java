package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Opens publishing; coming back with RESULT_OK reloads the goods list on resume.
 */
class UserProfilePublishListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfilePublishListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        PublicProductActivity.startActivityForResult(this.activity, "", "", 4000, false);
    }
}
