/*
 * Reacts to push broadcasts for MessagesFragment by reloading the message list the push command
 * refers to. It reads a PushMsg from the "msg_count" extra and ignores it when no user is logged
 * in or it has no unread counts. Otherwise it reloads the first page of 20 private messages,
 * notifications or transaction reminders, but only when the matching unread count is positive.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.UnReadMsgCount;

class PushMsgReceiver extends BroadcastReceiver {

    final MessagesFragment fragment;

    PushMsgReceiver(MessagesFragment messagesFragment) {
        fragment = messagesFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra must hold a non-null PushMsg, because getUnRead is called on it before any
        // check.
        PushMsg msg = (PushMsg) intent.getSerializableExtra("msg_count");
        final UnReadMsgCount msgCount = msg.getUnRead();
        if (!LoginUserManager.getInstance().isLogin() || msgCount == null) {
            return;
        }

        // Reload the list the push command belongs to and scroll it to the top if it is the visible tab
        switch (msg.getCmd()) {
            case 2:
                if (msgCount.getMsg() > 0) {
                    fragment.loadPrivateMessages(0, 20, false);
                    if (fragment.selectedTab == 2) {
                        fragment.pullToRefreshListView.getRefreshableView().setSelection(0);
                    }
                }
                break;
            // Example: cmd 3 with getNoti() of 2 reloads notifications, and the list scrolls to
            // the top only if tab 1 is showing.
            case 3:
                if (msgCount.getNoti() > 0) {
                    fragment.loadNotifications(0, 20, false);
                    if (fragment.selectedTab == 1) {
                        fragment.pullToRefreshListView.getRefreshableView().setSelection(0);
                    }
                }
                break;
            // Commands 1, 4, 5 and 7 all map to the transaction-reminder list; any command not
            // listed is ignored.
            case 1:
            case 4:
            case 5:
            case 7:
                if (msgCount.getTrade() > 0) {
                    fragment.loadTransactionReminds(0, 20, false);
                    if (fragment.selectedTab == 0) {
                        fragment.pullToRefreshListView.getRefreshableView().setSelection(0);
                    }
                }
                break;
        }
    }
}
