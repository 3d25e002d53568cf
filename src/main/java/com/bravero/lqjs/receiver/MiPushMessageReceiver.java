/*
 * Receives Xiaomi push SDK callbacks and forwards the useful ones. A successful "register" command
 * hands the registration id to PushProcess for upload, and a successful "set-account" stores the
 * account through PushUtils. An arrived notification updates unread counts through
 * PushProcess.onMessage, and a clicked one opens a screen through
 * PushProcess.onNotificationMessageClicked. Other commands and pass-through messages are only
 * logged.
 */
package com.bravero.lqjs.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.bravero.lqjs.utility.PushUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver{

    /**
     * mRegId and mAccount keep the last successful values for this receiver instance only, and
     * nothing here reads them again except log lines.
     */
    private String mRegId;
    private String mAccount;
    @SuppressLint("SimpleDateFormat")
    public static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.e("com.bravero.ymctoc","onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument, or null when the list is null or empty. For "register" it is
        // the registration id and for "set-account" the account.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Only a zero result code records the argument. Any other code drops the result
            // without a retry here.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                Log.v("com.bravero.ymctoc", "get regId success: " + mRegId);
                PushProcess.postRegId(mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                Log.v("com.bravero.ymctoc","get account success: " + mAccount);
                // Saving the account stops PushProcess.setMiPushUserAccount from asking the SDK to
                // bind an account again.
                PushUtils.savePushUserAccount(mAccount);
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        String log = "onNotificationMessageArrived is called. " + message.toString();
        Log.e("com.bravero.ymctoc",log);
        // The content is the JSON payload parsed by PushProcess. The fixed package string is only
        // used there as a log tag.
        PushProcess.onMessage(context, "com.bravero.ymctoc", message.getContent());
    }

    @Override
    public void	onNotificationMessageClicked(Context context, MiPushMessage message) {
        String log = "onNotificationMessageClicked is called. " + message.toString();
        Log.e("com.bravero.ymctoc",log);
        PushProcess.onNotificationMessageClicked(context, "com.bravero.ymctoc", message.getContent());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String log = "onReceivePassThroughMessage is called. " + message.toString();
        Log.e("com.bravero.ymctoc",log);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String log = "onReceiveRegisterResult is called. " + message.toString();
        Log.v("com.bravero.ymctoc",log);
    }
}
