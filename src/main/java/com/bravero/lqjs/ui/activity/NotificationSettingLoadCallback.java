/*
 * Fills NotificationSettingActivity from a loaded NotiSetResult. On success, the server's setting
 * becomes the object the switch listeners write into. The five switches are then set from its
 * bargain, deliver, messaged, addfriend and comment flags, first to fifth.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.NotiSetResult;
import com.bravero.lqjs.net.model.NotificationSetting;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class NotificationSettingLoadCallback extends ResponseCallbackImpl<NotiSetResult> {

    final NotificationSettingActivity activity;

    NotificationSettingLoadCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(NotiSetResult result) {
        handleResult(result);
    }

    /**
     * A network failure does nothing, so activity.setting is not assigned on this path.
     */
    @Override
    public void onFailed(Throwable e, int statusCode) {

    }

    public void handleResult(NotiSetResult result) {
        if (result.isSucceeded()) {
            // Stored before the setChecked calls, because setChecked can fire a switch's change
            // listener, and these listeners write into activity.setting.
            activity.setting = result.notificationSetting;

            activity.firstSwitch.setChecked(result.notificationSetting.bargain);
            activity.secondSwitch.setChecked(result.notificationSetting.deliver);
            activity.thirdSwitch.setChecked(result.notificationSetting.messaged);
            activity.fourthSwitch.setChecked(result.notificationSetting.addfriend);
            activity.fifthSwitch.setChecked(result.notificationSetting.comment);
        } else {
            // A reply that is not succeeded leaves the switches untouched and starts from a fresh
            // NotificationSetting, so later edits have an object to write into.
            activity.setting = new NotificationSetting();
        }
    }
}
