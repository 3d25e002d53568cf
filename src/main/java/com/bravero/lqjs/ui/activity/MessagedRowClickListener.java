/*
 * Forwards a tap on the messaged row to thirdSwitch through performClick, so tapping the row
 * toggles that switch as if it were tapped directly.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MessagedRowClickListener extends NoDoubleClickListener {

    final NotificationSettingActivity activity;

    MessagedRowClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.thirdSwitch.performClick();
    }

}
