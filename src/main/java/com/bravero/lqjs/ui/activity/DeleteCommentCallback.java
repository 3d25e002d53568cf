package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * Handles a comment deleted from the detail screen: a success reloads the product so the comment
 * list drops it; a rejection shows the server message.
 */
class DeleteCommentCallback extends ResponseCallbackImpl<BaseResponse> {
	final ProductDetailActivity activity;

	DeleteCommentCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		handleDeleteResult(response);
	}

	public void handleDeleteResult(BaseResponse response) {
		if (response != null && response.isSucceeded()) {
			ProductApis.getProductById(activity.productId, activity.tracing, new ProductDetailCallback(activity));
		} else if (response != null) {
			YmToastUtils.showToast(activity, response.serverMsg);
		}
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onFailed(Throwable error, int statusCode) {
	}
}
