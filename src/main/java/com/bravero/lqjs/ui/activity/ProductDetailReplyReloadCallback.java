/*
 * Reloads product detail after a reply. A successful result replaces the activity's detailResult
 * and is passed to updateAdPosition. A null or failed response, or a transport failure, leaves the
 * current detail unchanged.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ProductDetailReplyReloadCallback extends ResponseCallbackImpl<DetailProductResult> {
	final ProductDetailActivity activity;

	ProductDetailReplyReloadCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void handleProductDetailResult(DetailProductResult result) {
		if ((result != null) && (result.isSucceeded())) {
			// Assigned first, so anything reading activity.detailResult afterward sees the
			// reloaded data.
			activity.detailResult = result;
			activity.updateAdPosition(activity.detailResult);

		}
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code) {

	}

	public void onSuccess(DetailProductResult response) {
		handleProductDetailResult(response);
	}
}
