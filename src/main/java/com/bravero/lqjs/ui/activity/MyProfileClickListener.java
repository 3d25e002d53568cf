/*
 * Opens the profile screen for the currently logged-in user, taking the id from LoginUserManager
 * at click time rather than at construction.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MyProfileClickListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    MyProfileClickListener(
            PermuteTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        UserProfileActivity.startActivity(activity, LoginUserManager.getInstance().getCurrentUserId());

    }
}
