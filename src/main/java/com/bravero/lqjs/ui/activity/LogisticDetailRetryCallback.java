/*
 * Handles the logistic information response on the retry path in the same way as the first
 * request: success hides the progress, stores the information and shows it, and failure only hides
 * the progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.LogisticInformationResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogisticDetailRetryCallback extends ResponseCallbackImpl<LogisticInformationResult> {
	final LogisticDetailActivity activity;

	LogisticDetailRetryCallback(LogisticDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onFailed(Throwable error, int resId) {
		activity.hideLoadingProgress();

	}

	@Override
	public void onSuccess(LogisticInformationResult result) {
		handleResult(result);
	}

	public void handleResult(final LogisticInformationResult result) {
		activity.hideLoadingProgress();

		// The result must be non-null; logisticInfos is updated before showLogisticInfo reads the
		// activity's state.
		activity.logisticInfos = result.logisticInformation;
		activity.showLogisticInfo(result);
	}
}
