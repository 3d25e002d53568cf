/*
 * Click handler that finishes the InviteFriendListActivity given to its constructor, closing that
 * screen when the bound view is tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class InviteFriendListFinishListener extends NoDoubleClickListener{
    final InviteFriendListActivity activity;

    InviteFriendListFinishListener(InviteFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
