package com.bravero.lqjs.ui.activity;

import org.json.JSONObject;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Handles the QQ sign-in. The token, openid and expiry that QQ returns go on to loginToPlatform;
 * a cancel or an error closes the screen unsigned, an error with QQ's message.
 */
class ThirdpartyQqAuthListener implements IUiListener {
    final ThirdpartyLoginActivity activity;

    ThirdpartyQqAuthListener(ThirdpartyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.onLoginResult(null);
    }

    @Override
    public void onComplete(Object response) {
        JSONObject json = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
        activity.loginToPlatform(activity.loginType, json.optString("access_token", null),
                json.optString("openid", null), json.optString("expires_in", null));
    }

    @Override
    public void onError(UiError e) {
        activity.showToast(e.errorMessage);
        activity.onLoginResult(null);
    }
}
