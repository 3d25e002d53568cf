/*
 * Opens a private message conversation with EnrollActivity's consultUser, read at click time so
 * later changes to that field take effect.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnEnrollPrivateMsgClickListener extends NoDoubleClickListener {

    final EnrollActivity activity;

    OnEnrollPrivateMsgClickListener (EnrollActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onNoDoubleClick(View view) {
        PrivateMsgTalkingActivity.startActivity(activity, activity.consultUser);
    }
}
