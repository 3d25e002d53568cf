/*
 * Receives unread-message-count broadcasts and, only while a user is logged in, stores the count
 * app-wide and redraws the right side of the activity's title bar.
 */
package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.UnReadMsgCount;

class UnReadMsgCountReceiver extends BroadcastReceiver {

    final BaseActivity activity;
    UnReadMsgCountReceiver(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // The count travels as a Serializable extra under "msg_count"; if that extra is missing,
        // null is read and stored.
        UnReadMsgCount count = (UnReadMsgCount) intent.getSerializableExtra("msg_count");
        if (LoginUserManager.getInstance().isLogin()) {
            // 设置全局的未读信息
            YmApp.getInstance().setUnReadMsgCount(count);
            // 刷新消息数
            if (activity.titleBar != null) {
                // Skipped when the activity has no title bar; moreType and drawableType keep the
                // bar's current style.
                activity.titleBar.showMoreInRight(activity.moreType,
                        activity.drawableType);
            }
        }
    }
}
