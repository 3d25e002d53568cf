/*
 * Follow-button handler for a notification row that asks the owning fragment to follow the
 * notification's sender.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.net.model.YMNotificationMsg;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NotificationFollowClickListener extends NoDoubleClickListener {

    final NotificationViewHolder holder;
    final YMNotificationMsg msg;

    NotificationFollowClickListener(NotificationViewHolder holder, YMNotificationMsg msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The request is skipped for friends and users already followed, so only the follow-styled
        // button triggers followUser.
        if (!msg.user.isFriend() && !msg.user.isFollowedByMe) {
            holder.adapter.fragment.followUser(msg.user);
        }
    }
}
