package com.bravero.lqjs.liequnet.api.login;

import android.content.Context;

import com.bravero.ymsdk.utility.thirdparty.qq.QQUtility;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

/**
 * Ends the third-party sessions (QQ, Weibo, WeChat) that a login or a binding left behind.
 */
public class LogoutAllThird {
    private static LogoutAllThird instance;

    private LogoutAllThird() {
    }

    public static synchronized LogoutAllThird getInstance() {
        if (instance == null) {
            instance = new LogoutAllThird();
        }
        return instance;
    }

    public void logoutAll(Context context) {
        QQUtility.getInstance().logout(context);
        SinaWBUtility.getInstance().logout(context);
        WXUtility.getInstance().logout(context);
    }
}
