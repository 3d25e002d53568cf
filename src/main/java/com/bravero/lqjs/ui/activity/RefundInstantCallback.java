/*
 * Handles the instant-refund check for RefundDetailActivity. After the progress is hidden, a
 * succeeded result whose refund state changed toasts its prompt and reloads the detail. If the
 * state did not change, ModifyrefundActivity opens with the current refundDetail under
 * "mRefundDetail". Network failures show a toast.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.RefundInstantResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RefundInstantCallback extends ResponseCallbackImpl<RefundInstantResult>{
    private final RefundDetailActivity activity;

    RefundInstantCallback(RefundDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(RefundInstantResult result) {
        handleInstantResult(result);
    }
    @Override
    public Object getContextOrFragment() {
        return activity;
    }
    public void handleInstantResult(RefundInstantResult result) {
        activity.hideLoadingProgress();
        // A null or unsuccessful result ends here with only the progress hidden and no message
        // shown.
        if (result != null && result.isSucceeded()) {
            if (result.isRefundStateChange()) {
                YmToastUtils.showToast(activity.getApplicationContext(), result.getPromptMessage());
                activity.loadRefundDetail();
            } else {
                Intent intent = new Intent(activity.getApplicationContext(), ModifyrefundActivity.class);
                intent.putExtra("mRefundDetail", activity.refundDetail);
                activity.startActivity(intent);
            }

        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.text_common_network_unavailable));
    }
}
