/*
 * Handles the confirmation response started by SurePermuteConfirmClickListener and reaches the
 * activity through that listener. Only a non-null successful result opens PermuteTalkActivity with
 * the returned permuteId and closes the confirm screen. Transport failures and rejections do
 * nothing, leaving the screen open.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PermuteSureResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SurePermuteCallback extends ResponseCallbackImpl<PermuteSureResult> {

    final SurePermuteConfirmClickListener outer;

    SurePermuteCallback(SurePermuteConfirmClickListener outer) {
        this.outer = outer;
    }

    public void handlePermuteSureResult(PermuteSureResult result) {
        if (result != null && result.isSucceeded()) {
            PermuteTalkActivity.startPermuteActivity(outer.activity, result.permuteId);
            outer.activity.finish();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return outer.activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
    }

    @Override
    public void onSuccess(PermuteSureResult data) {
        handlePermuteSureResult(data);
    }
}
