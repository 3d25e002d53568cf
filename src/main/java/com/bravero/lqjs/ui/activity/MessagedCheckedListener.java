/*
 * Writes the switch's new checked state into the messaged flag of the activity's setting object,
 * which the save click later sends to the server.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.CompoundButton;

class MessagedCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationSettingActivity activity;

    MessagedCheckedListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.setting.messaged = isChecked;
    }
}
