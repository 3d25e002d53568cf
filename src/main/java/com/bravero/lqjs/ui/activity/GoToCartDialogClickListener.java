/*
 * Handles the go-to-cart button of the added-to-cart dialog: it closes the dialog and opens the
 * cart from the activity held by the add-to-cart callback.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class GoToCartDialogClickListener implements DialogInterface.OnClickListener {
	final ProductDetailBuyDialogAddToCartCallback callback;

	GoToCartDialogClickListener(ProductDetailBuyDialogAddToCartCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ShoppingCartActivity.startActivity(callback.activity);
	}
}
