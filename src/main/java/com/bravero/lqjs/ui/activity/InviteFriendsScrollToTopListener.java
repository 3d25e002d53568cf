/*
 * Click handler that jumps the activity's list back to its first row, but only when the list
 * exists and is visible; otherwise a tap does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class InviteFriendsScrollToTopListener extends NoDoubleClickListener{
    final InviteFriendsActivity activity;

    InviteFriendsScrollToTopListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (activity.listView != null && activity.listView.getVisibility() == View.VISIBLE) {
            activity.listView.setSelection(0);
        }
    }
}
