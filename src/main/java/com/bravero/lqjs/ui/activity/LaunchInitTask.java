/*
 * Registers with the Mi push, WeChat and QQ SDKs using the given app identifiers. After that, if a
 * user is logged in, it requests that user's info.
 */
package com.bravero.lqjs.ui.activity;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.ymsdk.utility.thirdparty.qq.QQUtility;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

class LaunchInitTask implements Runnable {
	final LaunchActivity activity;

	LaunchInitTask(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        MiPushClient.registerPush(activity, "YOUR_MIPUSH_APP_ID","YOUR_MIPUSH_APP_KEY");
        WXUtility.getInstance().registerToWeiXin(activity, "YOUR_WX_APP_ID");
        // QQ receives the application context, while the other two registrations receive the
        // activity itself.
        QQUtility.getInstance().registerToQQ(activity.getApplicationContext(), "YOUR_QQ_APP_ID");

		// 启动就需要获取用户信息
		if (LoginUserManager.getInstance().isLogin()) {
			// No callback object is passed, so nothing in this task reacts to the reply.
			UserApis.requestUserInfo(activity, null);
		}
	}
}
