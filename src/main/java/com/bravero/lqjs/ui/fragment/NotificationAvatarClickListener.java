/*
 * Handles avatar taps on a notification row: it marks the notification read, redraws the list
 * through the fragment's adapter, then opens the sender's profile when the type and title allow
 * it.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.net.model.YMNotificationMsg.NotificationType;
import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NotificationAvatarClickListener extends NoDoubleClickListener {

    final NotificationAdapter adapter;
    final int position;

    NotificationAvatarClickListener(NotificationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The notification is marked read before the type check, so even taps that open no profile
        // clear the unread dot.
        adapter.notifications.get(position).unRead = false;
        adapter.fragment.notificationAdapter.notifyDataSetChanged();

        // Certification notices never open a profile; system notices only when titled differently from the user
        if ((NotificationType.SYSTEM != adapter.notifications.get(position).type &&
                NotificationType.ID_CERT != adapter.notifications.get(position).type) ||
                (NotificationType.SYSTEM == adapter.notifications.get(position).type &&
                        adapter.notifications.get(position).titile != null &&
                        adapter.notifications.get(position).user.nickname != null && !adapter.notifications.get(position).titile
                        .equals(adapter.notifications.get(position).user.nickname))) {
            // Opens the profile for the sender's user id; the sender must be non-null for every
            // type that reaches this call.
            UserProfileActivity.startActivity(adapter.fragment.getActivity(),
                    adapter.notifications.get(position).user.id);
        }
    }
}
