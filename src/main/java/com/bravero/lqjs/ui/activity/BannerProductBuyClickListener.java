/*
 * Handles a buy tap that passes the debounce check. A logged-out user is sent to LogonActivity for
 * a result with request code 8889, and a logged-in user goes to enrollment for the activity's
 * banner.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BannerProductBuyClickListener extends NoDoubleClickListener {

    final BannerProductActivity activity;

    BannerProductBuyClickListener(BannerProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The login check comes first, so enrollment is opened only for a logged-in user.
        if (!LoginUserManager.getInstance().isLogin()) {
            LogonActivity.startActivityForResult(activity, 8889,0);
        }else{
            EnrollActivity.startActivtiy(activity, activity.banner);
        }
    }
}
