/*
 * Sends the activity's current setting object, as edited by the switch listeners, through
 * SettingApis.notificationSet. The NotificationSetCallback it passes reaches the activity back
 * through this listener's activity field.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.SettingApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NotificationSaveClickListener extends NoDoubleClickListener {

    final NotificationSettingActivity activity;

    NotificationSaveClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        SettingApis.notificationSet(activity.setting,
                new NotificationSetCallback(this));

    }
}
