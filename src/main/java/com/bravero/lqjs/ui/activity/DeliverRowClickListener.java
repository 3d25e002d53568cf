/*
 * Forwards a tap on the deliver row to secondSwitch through performClick, so tapping the row
 * toggles that switch as if it were tapped directly.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class DeliverRowClickListener extends NoDoubleClickListener {

    final NotificationSettingActivity activity;

    DeliverRowClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.secondSwitch.performClick();
    }
}
