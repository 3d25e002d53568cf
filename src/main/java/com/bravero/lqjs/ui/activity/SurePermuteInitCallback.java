/*
 * Passes a successful PermuteResult to SurePermuteActivity.init. A null result, a rejection or a
 * transport failure does nothing, so the screen is left uninitialized and no message is shown.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PermuteResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SurePermuteInitCallback extends ResponseCallbackImpl<PermuteResult> {

    final SurePermuteActivity activity;

    SurePermuteInitCallback(SurePermuteActivity activity) {
        this.activity = activity;
    }

    public void handlePermuteResult(PermuteResult result) {
        if (result != null && result.isSucceeded()) {
            activity.init(result);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
    }

    @Override
    public void onSuccess(PermuteResult data) {
        handlePermuteResult(data);
    }
}
