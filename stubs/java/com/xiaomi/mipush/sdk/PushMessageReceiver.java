/*
 * Stand-in for the Xiaomi push SDK's PushMessageReceiver: the app's push receiver extends it. A
 * broadcast to it carries a MiPushCommandMessage or a MiPushMessage as EXTRA_MESSAGE; a command
 * goes to onCommandResult (a "register" one to onReceiveRegisterResult first), a message to the
 * method that EXTRA_EVENT names (pass-through when absent). Nothing sends such broadcasts by
 * itself: a test or the start does.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final String EXTRA_EVENT = "mipush_event";
    public static final int EVENT_PASS_THROUGH = 0;
    public static final int EVENT_NOTIFICATION_ARRIVED = 1;
    public static final int EVENT_NOTIFICATION_CLICKED = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushMessage = (MiPushMessage) message;
            switch (intent.getIntExtra(EXTRA_EVENT, EVENT_PASS_THROUGH)) {
                case EVENT_NOTIFICATION_ARRIVED:
                    onNotificationMessageArrived(context, pushMessage);
                    break;
                case EVENT_NOTIFICATION_CLICKED:
                    onNotificationMessageClicked(context, pushMessage);
                    break;
                default:
                    onReceivePassThroughMessage(context, pushMessage);
                    break;
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
