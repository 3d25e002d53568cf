/*
 * Reload button handler: it clears pendingState so the next picture upload adds a new pending row,
 * then reopens the picture source dialog.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ReloadClickListener extends NoDoubleClickListener {

    final PrivateMsgTalkingActivity activity;

    ReloadClickListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.pendingState = false;
        activity.showPicSourceDialog();
    }
}
