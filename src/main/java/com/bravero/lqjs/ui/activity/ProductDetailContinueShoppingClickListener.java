/*
 * Continue-shopping button of the added-to-cart dialog: it only closes the dialog, so the product
 * detail screen stays as it is.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class ProductDetailContinueShoppingClickListener implements DialogInterface.OnClickListener {
	final ProductDetailBuyDialogAddToCartCallback callback;

	ProductDetailContinueShoppingClickListener(ProductDetailBuyDialogAddToCartCallback callback) {
		this.callback = callback;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
