/*
 * Closes UserProfileActivity on a click, and the NoDoubleClickListener base class filters quick
 * repeat taps.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class UserProfileFinishListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    UserProfileFinishListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.activity.finish();
    }
}
