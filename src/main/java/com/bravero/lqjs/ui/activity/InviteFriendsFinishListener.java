/*
 * Click handler that finishes the InviteFriendsActivity given to its constructor, closing that
 * screen when its view is tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class InviteFriendsFinishListener extends NoDoubleClickListener{
    final InviteFriendsActivity activity;

    InviteFriendsFinishListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
