/*
 * Handles the logistic information response. On success it hides the progress, stores
 * result.logisticInformation on the activity and asks the activity to show the result. On failure
 * it only hides the progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.LogisticInformationResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogisticDetailCallback extends ResponseCallbackImpl<LogisticInformationResult> {
	final LogisticDetailActivity activity;

	LogisticDetailCallback(LogisticDetailActivity activity) {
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

		// The result must be non-null. The field is stored before showLogisticInfo so that the
		// activity's state is current when showLogisticInfo runs.
		activity.logisticInfos = result.logisticInformation;
		activity.showLogisticInfo(result);
	}

}
