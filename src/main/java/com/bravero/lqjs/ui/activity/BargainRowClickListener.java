/*
 * Forwards a tap on the bargain row to firstSwitch through performClick, so tapping the row
 * toggles that switch as if it were tapped directly.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainRowClickListener extends NoDoubleClickListener {

    final NotificationSettingActivity activity;

    BargainRowClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.firstSwitch.performClick();
    }
}
