/*
 * Runs when the user confirms logout in the dialog. It sends the logout request, unlinks the push
 * and QQ accounts, clears the local user, and closes settings with an OK result. The request is
 * only started here, and the local steps run without waiting for its response.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.receiver.PushProcess;
import com.bravero.ymsdk.utility.thirdparty.qq.QQUtility;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity settingactivity) {
        super();
        activity = settingactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        LoginApis.logout(new LogoutCallback(this));
        /* 退出登陆，取消推送*/
        PushProcess.unSetMiPushUserAccount();
        QQUtility.getInstance().logout(activity);

        /* 清空登陆状态 */
        LoginApis.clearUser();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
