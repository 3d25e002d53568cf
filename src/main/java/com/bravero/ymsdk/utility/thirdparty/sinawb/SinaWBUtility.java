package com.bravero.ymsdk.utility.thirdparty.sinawb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.bravero.ymsdk.utility.YmToastUtils;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * The app's handle on Weibo: sign-in through the Weibo SDK's SsoHandler, posting through the
 * Weibo app (its share screen, given the text and the link) and reading the Weibo app's answer.
 */
public class SinaWBUtility {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static SinaWBUtility instance;

    private SsoHandler ssoHandler;

    private SinaWBUtility() {
    }

    public static synchronized SinaWBUtility getInstance() {
        if (instance == null) {
            instance = new SinaWBUtility();
        }
        return instance;
    }

    public void loginWithSSOAuth(Activity activity, String appKey, String redirectUrl, String scope,
                                 YmSWBAuthListener listener) {
        ssoHandler = new SsoHandler(activity, new AuthInfo(activity, appKey, redirectUrl, scope));
        ssoHandler.authorize(listener);
    }

    public void logout(Context context) {
        ssoHandler = null;
    }

    /**
     * Opens the Weibo app's post screen with the text and the link; false (with a toast) when
     * the Weibo app is missing.
     */
    public boolean sendMessage(Activity activity, String appKey, SWBSendParam param) {
        IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(activity, appKey);
        if (!api.isWeiboAppInstalled()) {
            YmToastUtils.showToast(activity, "您还没有安装微博");
            return false;
        }
        api.registerApp();
        StringBuilder text = new StringBuilder(param.text == null ? "" : param.text);
        if (param.actionUrl != null) {
            text.append(' ').append(param.actionUrl);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEIBO_PACKAGE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            YmToastUtils.showToast(activity, "您还没有安装微博");
            return false;
        }
    }

    /**
     * Hands the Weibo app's answer in intent, if it holds one, to handler.
     */
    public boolean handleWeiboMsgResponse(Activity activity, String appKey, Intent intent,
                                          IWeiboHandler.Response handler) {
        return WeiboShareSDK.createWeiboAPI(activity, appKey).handleWeiboResponse(intent, handler);
    }
}
