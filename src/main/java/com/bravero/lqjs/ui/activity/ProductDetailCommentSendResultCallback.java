/*
 * Response callback for a posted product comment: onSuccess hands the parsed reply to
 * handleSendResult, while onFailed covers transport errors with a generic failure toast.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * Handles a comment sent from the detail screen. The send view is enabled again either way; a
 * success closes the comment dialog and reloads the product so the new comment shows.
 */
class ProductDetailCommentSendResultCallback extends ResponseCallbackImpl<BaseResponse> {
	final ProductDetailActivity activity;
	/**
	 * Id of the product the comment went to, used to refetch it after a success.
	 */
	final String productId;
	final TextView sendView;

	ProductDetailCommentSendResultCallback(ProductDetailActivity activity, String productId, TextView sendView) {
		this.activity = activity;
		this.productId = productId;
		this.sendView = sendView;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		handleSendResult(response);
	}

	public void handleSendResult(BaseResponse response) {
		sendView.setEnabled(true);
		if (response != null && response.isSucceeded()) {
			// commentDialog may be null, so the check avoids dismissing a dialog that was never
			// created.
			if (activity.commentDialog != null) {
				activity.commentDialog.dismiss();
			}
			YmToastUtils.showToast(activity, activity.getString(R.string.post_product_success));
			// A fresh ProductDetailCallback handles the refetched product.
			ProductApis.getProductById(productId, activity.tracing, new ProductDetailCallback(activity));
		} else {
			// A null reply shows the generic failure string; a failed reply shows the server's own
			// message instead.
			YmToastUtils.showToast(activity, response == null ? activity.getString(R.string.post_product_failed)
					: response.serverMsg);
		}
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onFailed(Throwable error, int statusCode) {
		sendView.setEnabled(true);
		YmToastUtils.showToast(activity, activity.getString(R.string.post_product_failed));
	}
}
