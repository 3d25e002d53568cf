/*
 * Stand-in for the Weibo SDK's WeiboShareSDK. The Weibo app is not installed here: the share API it
 * makes says so and registers nothing. handleWeiboResponse still reads an answer that an intent
 * carries (BaseResponse.KEY_ERR_CODE in its extras) and hands it to the response handler.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey(BaseResponse.KEY_ERR_CODE)) {
                    return false;
                }
                response.onResponse(new BaseResponse(extras));
                return true;
            }
        };
    }
}
