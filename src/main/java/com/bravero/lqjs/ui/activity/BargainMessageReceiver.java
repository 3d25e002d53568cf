/*
 * Reloads the first 20 messages of the bargain talk when a push broadcast reports unread trade
 * messages while a user is logged in.
 */
package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.UnReadMsgCount;

class BargainMessageReceiver extends BroadcastReceiver {

    final BargainTalkActivity activity;
    
    BargainMessageReceiver(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry a PushMsg under "msg_count" whose unread count is non-null,
        // because both are read without checks.
        PushMsg msg = (PushMsg) intent.getSerializableExtra("msg_count");
        UnReadMsgCount mUnReadMsgCount = msg.getUnRead();
        if (LoginUserManager.getInstance().isLogin()) {
            // Only a positive trade count triggers the reload. Other unread counts are ignored
            // here.
            if(mUnReadMsgCount.getTrade() > 0){
                activity.loadBargainTalk(0, 20, true);
            }
        }
    }
}
