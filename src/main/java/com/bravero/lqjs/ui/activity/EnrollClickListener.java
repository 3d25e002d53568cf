/*
 * Starts enrollment for WebViewActivity's banner when a user is logged in. Otherwise it opens
 * LogonActivity for a result with request code 8889, and that result returns to WebViewActivity
 * under the same code.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class EnrollClickListener extends NoDoubleClickListener {
    final WebViewActivity activity;

    EnrollClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (!LoginUserManager.getInstance().isLogin()) {
            LogonActivity.startActivityForResult(this.activity, 8889, 0);
        } else {
            EnrollActivity.startActivtiy(this.activity, this.activity.banner);
        }
    }
}
