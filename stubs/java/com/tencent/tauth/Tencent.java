/*
 * Stand-in for the QQ open SDK's Tencent. QQ is not installed here: login and shareToQQ
 * open nothing and report an error to the listener on the main thread; there is no
 * session to log out of and no QQ screen whose result onActivityResult could take.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        return fail(listener, "QQ未安装，无法登录");
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(listener, "QQ未安装，无法分享");
    }

    public void logout(Context context) {
        // Nothing was signed in.
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private int fail(final IUiListener listener, final String message) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, message, "app " + appId));
                }
            });
        }
        return ERROR_QQ_NOT_INSTALLED;
    }
}
