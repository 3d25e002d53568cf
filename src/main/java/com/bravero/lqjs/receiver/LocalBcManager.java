/*
 * Wraps the support LocalBroadcastManager of the application instance in static helpers, so these
 * broadcasts stay inside the app process. The send helpers build intents for login-required,
 * refresh and unread-count events, and drop null payloads without sending anything. A receiver
 * must register through registerReceiver with the matching SysConstant action and read the same
 * extra keys.
 */
package com.bravero.lqjs.receiver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.UnReadMsgCount;

public class LocalBcManager {
    /**
     * The manager is looked up on every call, so YmApp.getInstance() must already return the
     * application.
     */
    private static LocalBroadcastManager getLocalBroadcastManager() {
        LocalBroadcastManager bcManager = LocalBroadcastManager.getInstance(YmApp.getInstance());
        return bcManager;
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        getLocalBroadcastManager().registerReceiver(receiver, filter);
    }

    public static void sendLocalBroadcast(Intent intent) {
        getLocalBroadcastManager().sendBroadcast(intent);
    }

    public static void sendNeedLoginBroadcase(String message) {
        Intent intent = new Intent();
        intent.putExtra("need_login_message", message);
        intent.setAction(SysConstant.INTENT_FILTER_FOR_NEED_LOGIN);
        sendLocalBroadcast(intent);
    }


    /**
     * The whole PushMsg goes under "msg_count", the same key the unread broadcast uses, but with a
     * different action and a different value type.
     */
    public static void sendRefreshBroadcase(PushMsg msg){
        if(msg != null){
            Intent i = new Intent();
            i.putExtra("msg_count", msg);
            i.setAction(SysConstant.INTENT_FILTER_FOR_REFRESH);
            sendLocalBroadcast(i);
        }
    }
    /**
     * Sends the unread count with isFromPush set to false.
     */
    public static void sendUnReadBroadcase(UnReadMsgCount msgCount) {
        sendUnReadBroadcase(msgCount, false);

    }
    /**
     * Only PushProcess.onMessage passes true, after an unread count arrives in a push payload.
     */
    public static void sendUnReadBroadcase(UnReadMsgCount msgCount,boolean isFromPush) {
        if(msgCount != null) {
            Intent i = new Intent();
            i.putExtra("msg_count", msgCount);
            i.setAction(SysConstant.INTENT_FILTER_FOR_MESSAGECOUNT_NAME);
            i.putExtra("isFromPush",isFromPush);
            sendLocalBroadcast(i);
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver){
        getLocalBroadcastManager().unregisterReceiver(receiver);
    }
}
