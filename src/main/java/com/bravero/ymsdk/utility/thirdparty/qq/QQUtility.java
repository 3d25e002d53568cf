/*
 * Keeps one process-wide Tencent client from the QQ open SDK, which registerToQQ creates and
 * login, logout and shareToQQ reuse. login creates the client itself when none exists yet, but
 * shareToQQ throws an IllegalStateException without one, so a share needs registerToQQ or an
 * earlier login first. logout does nothing when there is no client. Each call hands its own
 * activity or context and listener straight to the SDK.
 */
package com.bravero.ymsdk.utility.thirdparty.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * The app's handle on QQ through the QQ open SDK: sign-in, sign-out and sharing a link.
 */
public class QQUtility {
    /**
     * The share bundle's keys and the "default" (link with picture) share type of the QQ SDK.
     */
    private static final String KEY_TYPE = "req_type";
    private static final int TYPE_DEFAULT = 1;
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_APP_NAME = "appName";

    private static QQUtility instance;

    private Tencent tencent;

    private QQUtility() {
    }

    public static synchronized QQUtility getInstance() {
        if (instance == null) {
            instance = new QQUtility();
        }
        return instance;
    }

    public void registerToQQ(Context context, String appId) {
        // This replaces any earlier client, and only the application context is handed to the SDK.
        tencent = Tencent.createInstance(appId, context.getApplicationContext());
    }

    public Tencent getTencent() {
        return tencent;
    }

    public void login(Activity activity, String scope, IUiListener listener, String appId) {
        if (tencent == null) {
            registerToQQ(activity, appId);
        }
        tencent.login(activity, scope, listener);
    }

    public void logout(Context context) {
        if (tencent != null) {
            tencent.logout(context);
        }
    }

    public void shareToQQ(Activity activity, String title, String summary, String targetUrl,
                          String imageUrl, String appName, IUiListener listener) {
        // The bundle is filled before the client check, so a missing client still ends in the
        // exception below and nothing is sent.
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        params.putString(KEY_TARGET_URL, targetUrl);
        params.putString(KEY_IMAGE_URL, imageUrl);
        params.putString(KEY_APP_NAME, appName);
        if (tencent == null) {
            throw new IllegalStateException("QQUtility.registerToQQ was not called");
        }
        tencent.shareToQQ(activity, params, listener);
    }
}
