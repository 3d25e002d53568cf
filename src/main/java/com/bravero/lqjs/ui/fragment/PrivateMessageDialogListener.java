/*
 * Deletes one private message through MessagesFragment when its dialog is clicked. The button
 * index is ignored, so any button wired to this listener triggers the delete.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.DialogInterface;

import com.bravero.lqjs.net.model.PrivateMessage;

class PrivateMessageDialogListener implements DialogInterface.OnClickListener {
	final MessagesFragment fragment;
	final PrivateMessage privateMessage;

	PrivateMessageDialogListener(MessagesFragment messagesFragment, PrivateMessage message) {
		fragment = messagesFragment;
		privateMessage = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.deleteMessage(privateMessage);
	}
}
