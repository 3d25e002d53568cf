package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Receives the WeChat sign-in code on "wx". A real code is exchanged for a token; "close" (the
 * user cancelled) or no code closes the screen unsigned.
 */
class ThirdpartyWeixinCodeReceiver extends BroadcastReceiver {
    final ThirdpartyLoginActivity activity;

    ThirdpartyWeixinCodeReceiver(ThirdpartyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String code = intent.getStringExtra("code");
        if (TextUtils.isEmpty(code) || "close".equals(code)) {
            activity.onLoginResult(null);
        } else {
            activity.doWeiXinToken(code);
        }
    }
}
