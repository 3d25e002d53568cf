/*
 * Opens the profile screen of the sender of the message at the stored position, reading the
 * adapter's list when the avatar is tapped. getView attaches it only to rows sent by the other
 * party.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MessageSenderAvatarClickListener extends NoDoubleClickListener {

    final MessageAdapter adapter;

    final int position;

    MessageSenderAvatarClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View view) {
        UserProfileActivity.startActivity(adapter.context,
                adapter.messages.get(position).sender.id); /* 点击对方的头像，进入对方的个人信息页 */
    }
}
