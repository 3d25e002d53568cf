/*
 * Loads the report reasons for ProductReportActivity. A successful result is passed to the
 * activity's init. A transport failure closes the screen, while a null or failed response leaves
 * the screen without init.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.ReportContentResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ReportContentCallback extends ResponseCallbackImpl<ReportContentResult> {
	final ProductReportActivity activity;

	ReportContentCallback(ProductReportActivity activity) {

		this.activity = activity;
	}

	public void handleReportContentResult(ReportContentResult result) {
		if ((result != null) && (result.isSucceeded())) {
			activity.init(result);

		}
	}

	public Object getContextOrFragment() {
		return activity;
	}

	public void onFailed(Throwable e, int code) {
		activity.finish();
	}

	public void onSuccess(ReportContentResult response) {
		handleReportContentResult(response);
	}
}
