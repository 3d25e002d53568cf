/*
 * On click, shows the activity's overlay and asks the activity to schedule a scroll to the list
 * bottom; the body matches BargainTalkShowLoadingListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainTalkRetryClickListener extends NoDoubleClickListener {

    final BargainTalkActivity activity;

    BargainTalkRetryClickListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        activity.overlay.setVisibility(View.VISIBLE);
        activity.scheduleScrollToBottom();
    }
}
