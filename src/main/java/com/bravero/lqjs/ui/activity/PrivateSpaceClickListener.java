/*
 * Logs an analytics event for the private-message button on a user profile. It then opens a
 * private chat if a current user exists, and otherwise opens LogonActivity for a result with
 * request code 2001.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class PrivateSpaceClickListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    PrivateSpaceClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        YmAnalysisUtils.customEventWithLable(this.activity, "33", "个人空间私信");
        if (LoginUserManager.getInstance().getCurrentUser() == null) {
            LogonActivity.startActivityForResult(this.activity, 2001, 4);
        } else {
            this.activity.openPrivateChat();
        }
    }
}
