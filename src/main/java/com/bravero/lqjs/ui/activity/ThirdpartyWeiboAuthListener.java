package com.bravero.lqjs.ui.activity;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;
import com.bravero.ymsdk.utility.thirdparty.sinawb.YmSWBAuthListener;

/**
 * Handles the Weibo sign-in. The token, uid and expiry that Weibo returns go on to
 * loginToPlatform; a cancel or an error closes the screen unsigned, an error with Weibo's message.
 */
class ThirdpartyWeiboAuthListener implements YmSWBAuthListener {
    final ThirdpartyLoginActivity activity;

    ThirdpartyWeiboAuthListener(ThirdpartyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        activity.loginToPlatform(activity.loginType, values.getString("access_token"),
                values.getString("uid"), values.getString("expires_in"));
    }

    @Override
    public void onWeiboException(WeiboException e) {
        activity.showToast(e.getMessage());
        activity.onLoginResult(null);
    }

    @Override
    public void onCancel() {
        activity.onLoginResult(null);
    }
}
