/*
 * Reloads the newest 20 messages of the conversation when a refresh broadcast arrives. This
 * happens only while a user is logged in and the pushed counts report unread messages; broadcasts
 * with any other action, or received while logged out, are ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.PushMsg;

class RefreshBroadcastReceiver extends BroadcastReceiver {

    final PrivateMsgTalkingActivity activity;

    RefreshBroadcastReceiver(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if(LoginUserManager.getInstance().isLogin()) {
            final String action = intent.getAction();
            if (SysConstant.INTENT_FILTER_FOR_REFRESH.equals(action)) {
                PushMsg pushMsg = (PushMsg) intent.getSerializableExtra("msg_count");
                // Only a positive unread msg count triggers the reload; for example, 0 leaves the
                // list as it is.
                if (pushMsg.getUnRead().getMsg() > 0)
                    activity.loadMessages(0, 20, false);
            }
        }
    }
}
