/*
 * Deletes one transaction reminder through MessagesFragment when its dialog is clicked. The button
 * index is ignored, so any button wired to this listener triggers the delete.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.DialogInterface;

import com.bravero.lqjs.net.model.TransactionRemind;

class TransactionRemindDialogListener implements DialogInterface.OnClickListener {
	final MessagesFragment fragment;
	final TransactionRemind remind;

	TransactionRemindDialogListener(MessagesFragment messagesFragment, TransactionRemind transactionRemind) {
		fragment = messagesFragment;
		remind = transactionRemind;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.deleteMessage(remind);
	}
}
