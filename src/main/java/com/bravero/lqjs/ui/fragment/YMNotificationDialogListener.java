/*
 * Deletes one notification through MessagesFragment when its dialog is clicked. The button index
 * is ignored, so any button wired to this listener triggers the delete.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.DialogInterface;

import com.bravero.lqjs.net.model.YMNotificationMsg;

class YMNotificationDialogListener implements DialogInterface.OnClickListener {
	final MessagesFragment fragment;
	final YMNotificationMsg notification;


	YMNotificationDialogListener(MessagesFragment messagesFragment, YMNotificationMsg ymNotification) {
		fragment = messagesFragment;
		notification = ymNotification;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.deleteMessage(notification);
	}
}
