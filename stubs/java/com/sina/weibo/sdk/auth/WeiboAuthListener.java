/*
 * Stand-in for the Weibo SDK's WeiboAuthListener: how a Weibo sign-in ended (values of the token on
 * success, an exception, or a cancel).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
