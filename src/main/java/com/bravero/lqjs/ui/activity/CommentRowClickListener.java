/*
 * Forwards a tap on the comment row to fifthSwitch through performClick, so tapping the row
 * toggles that switch as if it were tapped directly.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CommentRowClickListener extends NoDoubleClickListener {
    final NotificationSettingActivity activity;

    CommentRowClickListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.fifthSwitch.performClick();
    }
}
