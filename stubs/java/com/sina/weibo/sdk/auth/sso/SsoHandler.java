/*
 * Stand-in for the Weibo SDK's SsoHandler. Neither the Weibo app nor its web sign-in is reachable
 * here: authorize opens nothing and reports a WeiboException to the listener on the main thread,
 * so authorizeCallBack never has a Weibo screen's result to take.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException("微博未安装，无法授权 (app " + authInfo.appKey + ")"));
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        // authorize starts no activity, so no result here belongs to it.
    }
}
