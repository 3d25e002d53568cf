/*
 * Handles the checkout reply for ProductDetailActivity, clearing the loading progress first in
 * every outcome. A successful result closes the buy dialog if it is open and opens order
 * confirmation with that result. A null or failed result shows an error toast, and a transport
 * failure only clears the progress.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class CheckoutResultCallback extends ResponseCallbackImpl<CheckoutResult> {
	final ProductDetailActivity activity;

	CheckoutResultCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void handleCheckoutResult(CheckoutResult result) {
		activity.hideLoadingProgress();
		if ((result != null) && (result.isSucceeded())) {
			// The dialog may never have been created or may already be closed, so both checks come
			// before dismiss.
			if ((activity.buyDialog != null) && (activity.buyDialog.isShowing())) {
				activity.buyDialog.dismiss();
			}
			// Shows the buy layout in place of the sold-out layout before opening order
			// confirmation.
			activity.buyLayout.setVisibility(View.VISIBLE);
			activity.soldOutLayout.setVisibility(View.GONE);
			UiNavigation.startOrderConfirmActivity(activity, result, "0", null);
			return;

		}
		// Reached both for a null response and for one that reports failure.
		YmToastUtils.showToast(activity, "出错了");
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code) {
		activity.hideLoadingProgress();
	}

	public void onSuccess(CheckoutResult response) {
		handleCheckoutResult(response);
	}
}
