/*
 * Applies a loaded refund detail to RefundDetailActivity. Every outcome hides the loading progress
 * and ends refreshScrollView's refresh. A succeeded result is then stored in refundDetail before
 * checkIsBuyer and fillViews run, while an empty result or a failure shows a toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.RefundDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundDetailCallback extends ResponseCallbackImpl<RefundDetailResult> {
    private final RefundDetailActivity activity;

    RefundDetailCallback(RefundDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefundDetailResult result) {
        handleDetailResult(result);
    }
    @Override
    public Object getContextOrFragment() {
        return activity;
    }
    public void handleDetailResult(RefundDetailResult result) {
        // Both indicators are ended before the result is checked, so neither stays on screen after
        // a null or failed result.
        activity.hideLoadingProgress();
        activity.refreshScrollView.onRefreshComplete();

        if (result != null && result.isSucceeded()) {
            activity.refundDetail = result.getRefundDetail();
            activity.checkIsBuyer();
            activity.fillViews();
        } else {
            YmToastUtils.showToast(activity.getApplication(), activity.getString(R.string.no_data));
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        activity.hideLoadingProgress();
        activity.refreshScrollView.onRefreshComplete();
        YmToastUtils.showToast(activity.getApplication(), activity.getString(R.string.text_common_network_unavailable));
    }
}
