/*
 * Loads logistics companies for ExpressCompanyListActivity. A succeeded response appends the
 * returned companies to the activity's list and refreshes its adapter, and an unsucceeded one
 * shows the server message. A failed request only hides the loading progress.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.LogisticCompanyResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ExpressCompanyCallback extends ResponseCallbackImpl<LogisticCompanyResult> {
    final ExpressCompanyListActivity activity;

    ExpressCompanyCallback(ExpressCompanyListActivity activity) {
        this.activity=activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(LogisticCompanyResult result) {
        handleCompanyList(result);
    }

    public void handleCompanyList(LogisticCompanyResult resp) {
        activity.hideLoadingProgress();
        if (resp != null && resp.isSucceeded()) {
            if (resp.companyList != null) {
                // Entries are added after those already in the list, not swapped in for them.
                activity.companies.addAll(resp.companyList);
            }
            activity.companyAdapter.notifyDataSetChanged();
            // The static OrderDetailActivity.isResult flag is set on every succeeded response,
            // even when companyList is null.
            OrderDetailActivity.isResult = true;
        }else if (resp != null) {
            activity.showToast(resp.serverMsg);
        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
    }
}
