package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
	final AddToCartCallback2 callback;

	DismissDialogClickListener2(AddToCartCallback2 callback) {
		this.callback = callback;
	}

	/**
	 * Closes the add-to-cart prompt and stays on the product screen.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
