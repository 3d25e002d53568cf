/*
 * Opens the profile of the sender of the private message at the captured position, reading the
 * adapter's list at click time, so that position must still exist when tapped.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PrivateMessageAvatarClickListener extends NoDoubleClickListener {

    final PrivateMessageAdapter adapter;
    final int position;

    PrivateMessageAvatarClickListener(PrivateMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UserProfileActivity.startActivity(adapter.fragment.getActivity(),
                adapter.messages.get(position).user.id);
    }
}
