/*
 * Loads the "find more" section of product detail. A successful result is stored as moreResult and
 * rendered by initFindMore. A null or failed response, or a transport failure, hides
 * findMoreLayout.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.http.response.DetailMoreResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FindMoreCallback extends ResponseCallbackImpl<DetailMoreResult> {
	final ProductDetailActivity activity;

	FindMoreCallback(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void handleFindMoreResult(DetailMoreResult result) {
		if ((result != null) && (result.isSucceeded())) {
			// Stored before initFindMore runs; the item click listeners later read products from
			// it by position.
			activity.moreResult = result;
			activity.initFindMore();
		} else {
			activity.findMoreLayout.setVisibility(View.GONE);
		}
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code) {
		activity.findMoreLayout.setVisibility(View.GONE);
	}

	public void onSuccess(DetailMoreResult response) {
		handleFindMoreResult(response);
	}
}
