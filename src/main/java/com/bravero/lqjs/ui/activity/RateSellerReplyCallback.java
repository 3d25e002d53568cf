/*
 * Handles the server's answer to a seller reply. On success it copies the returned reply, reply
 * time and status onto the activity's evaluation, returns that evaluation to the caller under
 * "evaluate" with RESULT_OK, and finishes. Otherwise it shows the server message. Network failure
 * only shows a generic failure toast.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.EvaluateResult;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RateSellerReplyCallback extends ResponseCallbackImpl<EvaluateResult> {
    final RateSellerReplyActivity activity;

    RateSellerReplyCallback(RateSellerReplyActivity rateSellerReplyActivity) {
        activity = rateSellerReplyActivity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * The progress indicator is hidden first, so it goes away on both the success and the error
     * path.
     */
    public void handleResult(EvaluateResult result) {
        activity.hideLoadingProgress();
        if(result != null && result.isSucceeded()) {
            activity.showToast(result.getServerMsg());
            Intent intent = new Intent();
            Evaluate evaluate = result.getEvaluate();
            // Only these three fields are copied from the server's evaluation. The activity's own
            // object keeps all its other fields.
            activity.evaluate.setReply(evaluate.getReply());
            activity.evaluate.setReplyTime(evaluate.getReplyTime());
            activity.evaluate.setStatus(evaluate.getStatus());
            // The caller reads this extra in its result handler, and the result is set before
            // finish so that it is delivered.
            intent.putExtra("evaluate", activity.evaluate);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.showToast(result.serverMsg);
        }
    }

    /**
     * Transport failure: the screen stays open, so the user can submit again.
     */
    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity, R.string.operate_failed);
    }

    @Override
    public void onSuccess(EvaluateResult response) {
        handleResult(response);
    }
}
