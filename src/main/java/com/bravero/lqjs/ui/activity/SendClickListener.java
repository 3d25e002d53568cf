/*
 * Send-button handler that passes each onNoDoubleClick straight to the activity's doSend; no input
 * is read or checked here.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SendClickListener extends NoDoubleClickListener {

    final PrivateMsgTalkingActivity activity;

    SendClickListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.doSend();
    }
}
