/*
 * Handles the add-to-cart reply from the buy dialog, clearing progress first. When errorCode is 0,
 * the buy dialog closes, the buy layout replaces the sold-out layout, and a dialog offers
 * continue-shopping and go-to-cart buttons. Both buttons are handled by listeners built with this
 * callback. A transport failure clears progress and dismisses the buy dialog.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.ShoppingCartAddResult;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ProductDetailBuyDialogAddToCartCallback extends ResponseCallbackImpl<ShoppingCartAddResult> {
	final ProductDetailActivity activity;

	ProductDetailBuyDialogAddToCartCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void handleAddToCartResult(ShoppingCartAddResult result) {
		activity.hideLoadingProgress();
		// Success is decided by errorCode 0 rather than isSucceeded; any other code or a null
		// result only leaves progress cleared.
		if ((result != null) && (result.errorCode == 0)) {
			if ((activity.buyDialog != null) && (activity.buyDialog.isShowing())) {
				activity.buyDialog.dismiss();
			}
			activity.buyLayout.setVisibility(View.VISIBLE);
			activity.soldOutLayout.setVisibility(View.GONE);
			DialogUtils.showDialog(activity, "添加成功", "为避免商品售罄，请尽快下单支付！", "继续购物", new ProductDetailContinueShoppingClickListener(this),
					"去购物车", new GoToCartDialogClickListener(this));
		}
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code)

	{
		activity.hideLoadingProgress();
		activity.buyDialog.dismiss();
	}

	public void onSuccess(ShoppingCartAddResult response) {
		handleAddToCartResult(response);
	}
}
