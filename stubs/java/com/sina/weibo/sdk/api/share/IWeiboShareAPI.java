/*
 * Stand-in for the Weibo SDK's IWeiboShareAPI: the app's handle on the Weibo app for sharing.
 * WeiboShareSDK makes one.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean registerApp();

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
