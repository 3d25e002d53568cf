/*
 * Handles the reply to a report submission and reaches ProductReportActivity through the submit
 * listener that created it. A successful response shows a toast and closes the report screen. A
 * null or failed response, or a transport failure, leaves the screen open.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class ReportCallback extends ResponseCallbackImpl<BaseResponse> {
	final ReportSubmitClickListener listener;

	ReportCallback(ReportSubmitClickListener listener) {

		this.listener = listener;
	}

	public void handleReportResult(BaseResponse response) {
		if ((response != null) && (response.isSucceeded())) {
			YmToastUtils.showToast(listener.activity, "举报成功");
			listener.activity.finish();
		}
	}

	public Object getContextOrFragment() {
		return listener.activity;
	}

	public void onFailed(Throwable e, int code) {
	}

	public void onSuccess(BaseResponse response) {
		handleReportResult(response);
	}
}
