package com.bravero.lqjs.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.UnReadMsgCount;
import com.bravero.ymsdk.utility.YmLog;

/**
 * 未读消息数广播
 */
class UnReadMsgReceiver extends BroadcastReceiver {

    final MainActivity activity;

    UnReadMsgReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UnReadMsgCount count = (UnReadMsgCount) intent.getSerializableExtra("msg_count");
        if (!LoginUserManager.getInstance().isLogin()) {
            activity.loginMask.setVisibility(View.GONE);
            activity.messageCountView.setVisibility(View.INVISIBLE);
        } else {
            if (count != null) {
                YmLog.d(MainActivity.TAG, count.toString());
                if (count.hasOrder()) {
                    YmApp.getInstance().setUnReadMsgCount(count);
                    activity.loginMask.setVisibility(View.VISIBLE);
                } else {
                    activity.loginMask.setVisibility(View.GONE);
                }
            }
            if (count != null) {
                if (count.hasUnReadMsg()) {
                    if (count.totalCount() > 0 && count.totalCount() <= 99) {
                        activity.messageCountView.setText(count.totalCount() + "");
                        activity.messageCountView.setBackgroundResource(R.drawable.common_tab_messagecount_background);
                    } else if (count.totalCount() > 99) {
                        activity.messageCountView.setText("99+");
                        activity.messageCountView.setBackgroundResource(R.drawable.common_tab_messagecount_background);
                    }
                    activity.messageCountView.setVisibility(View.VISIBLE);
                } else {
                    activity.messageCountView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
