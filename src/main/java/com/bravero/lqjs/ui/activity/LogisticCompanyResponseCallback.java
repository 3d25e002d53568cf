/*
 * Handles the company list response. On success it appends the returned companies to the
 * activity's list, adds the default entry and refreshes the adapter. On failure it only hides the
 * loading progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.LogisticCompanyResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogisticCompanyResponseCallback extends ResponseCallbackImpl<LogisticCompanyResult> {

	final LogisticCompanyListActivity activity;

	LogisticCompanyResponseCallback(LogisticCompanyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getContextOrFragment() {
		return activity;
	}

	@Override
	public void onSuccess(LogisticCompanyResult result) {
		handleResult(result);
	}

	@Override
	public void onFailed(Throwable error, int resId) {

		activity.hideLoadingProgress();
	}

	public void handleResult(final LogisticCompanyResult result) {
		activity.hideLoadingProgress();

		if (result != null && result.isSucceeded()) {
			if (result.companyList != null) {
				// Companies are appended, not replaced, so each successful response adds to the
				// rows already in the list.
				activity.companies.addAll(result.companyList);
			}

			// The default entry is added even when companyList is null, and the adapter is
			// refreshed afterwards so the new rows appear.
			activity.addDefaultCompany();
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showToast(result.serverMsg);
		}
	}
}
