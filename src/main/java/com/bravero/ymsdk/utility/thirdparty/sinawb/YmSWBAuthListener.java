package com.bravero.ymsdk.utility.thirdparty.sinawb;

import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Told how a Weibo sign-in started by SinaWBUtility.loginWithSSOAuth ended: onComplete with the
 * token values, onWeiboException or onCancel.
 */
public interface YmSWBAuthListener extends WeiboAuthListener {
}
