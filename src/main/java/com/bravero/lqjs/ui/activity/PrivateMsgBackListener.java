/*
 * Back-button handler for the conversation screen. When msgTypeMessage is set, it opens the main
 * tab. Otherwise it returns privateMessage to the caller with result code 1. Either way the
 * activity then finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PrivateMsgBackListener extends NoDoubleClickListener {

    final PrivateMsgTalkingActivity activity;

    PrivateMsgBackListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (activity.msgTypeMessage != null) {
            activity.openMainTab();
        } else {
            // Reusing getIntent() means the returned result carries the launching extras plus
            // privateMessage.
            activity.getIntent().putExtra("privateMessage", activity.privateMessage);
            activity.setResult(1, activity.getIntent());
        }
        activity.finish();
    }
}
