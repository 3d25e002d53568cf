/*
 * Send-button handler: with no selected users it shows the invite_empty toast. Otherwise it
 * dispatches on the activity's inviteType, calling inviteUsers for "weibo" and sendSmsInvite for
 * "contact"; any other type does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class InviteFriendsConfirmListener extends NoDoubleClickListener{
    final InviteFriendsActivity activity;

    InviteFriendsConfirmListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        if (activity.selectedUsers == null || activity.selectedUsers.size() <= 0) {
            activity.showToast(activity.getString(R.string.invite_empty));
        } else {
            if (activity.inviteType.equals("weibo")) {
                activity.inviteUsers();
            } else if(activity.inviteType.equals("contact")){
                activity.sendSmsInvite();
            }
        }
    }
}
