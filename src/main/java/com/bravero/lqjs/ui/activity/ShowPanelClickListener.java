/*
 * Click handler that makes touchView visible and then calls the activity's postDelayedTask.
 * ShowPanelTouchListener does the same when a touch is released.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShowPanelClickListener extends NoDoubleClickListener {

    final PrivateMsgTalkingActivity activity;

    ShowPanelClickListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.touchView.setVisibility(View.VISIBLE);
        activity.postDelayedTask();
    }
}
