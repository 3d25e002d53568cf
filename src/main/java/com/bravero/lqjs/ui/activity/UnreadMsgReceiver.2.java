package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.UnReadMsgCount;

/**
 * Reloads the newest 20 talks when a push reports unread trade messages and a user is logged in.
 */
class UnreadMsgReceiver extends BroadcastReceiver {
        final PermuteTalkActivity activity;

        UnreadMsgReceiver(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(
                Context context,
                Intent intent) {
            // The intent must carry a PushMsg under the "msg_count" extra.
            final UnReadMsgCount count = ((PushMsg) intent.getSerializableExtra("msg_count")).getUnRead();

            if (LoginUserManager.getInstance().isLogin() && count.getTrade() > 0) {
                activity.getTalkList(0, 20, false);
            }
        }
    }
