/*
 * Forwards a tap on the add-friend row to fourthSwitch through performClick, so tapping the row
 * toggles that switch as if it were tapped directly.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AddFriendRowClickListener extends NoDoubleClickListener {

    final NotificationSettingActivity activity;

    AddFriendRowClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.fourthSwitch.performClick();
    }
}
