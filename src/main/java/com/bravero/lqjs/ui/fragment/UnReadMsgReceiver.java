/*
 * Passes unread-message counts from a broadcast to MessagesFragment.updateUnReadCount, but only
 * while a user is logged in.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.UnReadMsgCount;

class UnReadMsgReceiver extends BroadcastReceiver {

    final MessagesFragment fragment;

    UnReadMsgReceiver(MessagesFragment messagesFragment) {
        fragment = messagesFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UnReadMsgCount msgCount = (UnReadMsgCount) intent.getSerializableExtra("msg_count");
        boolean isFromPush = intent.getBooleanExtra("isFromPush", false);
        // Broadcasts flagged isFromPush are skipped. A missing flag defaults to false, so
        // broadcasts without it are applied.
        if (LoginUserManager.getInstance().isLogin() && !isFromPush) {
            fragment.updateUnReadCount(msgCount);
        }
    }
}
