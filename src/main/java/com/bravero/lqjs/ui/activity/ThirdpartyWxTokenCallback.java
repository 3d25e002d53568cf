package com.bravero.lqjs.ui.activity;

import java.lang.reflect.Type;

import org.json.JSONObject;

import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Callback for WeChat's code-for-token exchange. The token, openid and expiry go on to
 * loginToPlatform; an answer without a token shows WeChat's message and closes the screen unsigned.
 */
class ThirdpartyWxTokenCallback extends ResponseCallbackImpl<String> {
    final ThirdpartyLoginActivity activity;

    /**
     * The sign-in code this token answers.
     */
    final String code;

    ThirdpartyWxTokenCallback(ThirdpartyLoginActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * WeChat answers in its own JSON shape, so the body is read as text.
     */
    @Override
    public Type getClazz() {
        return null;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(String body) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            json = new JSONObject();
        }
        String token = json.optString("access_token", null);
        if (token != null) {
            activity.loginToPlatform(activity.loginType, token, json.optString("openid", null),
                    json.optString("expires_in", null));
        } else {
            activity.showToast(json.optString("errmsg", "微信授权失败"));
            activity.onLoginResult(null);
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.onLoginResult(null);
    }
}
