/*
 * Receives the referee-code submission response: a succeeded response toasts the server message,
 * sets RESULT_OK and finishes the RefereeActivity, while failures are ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class RefereeSubmitCallback extends ResponseCallbackImpl<BaseResponse> {
    final RefereeSubmitClickListener clickListener;
    RefereeSubmitCallback(RefereeSubmitClickListener clickListener){
        this.clickListener = clickListener;
    }
    public void handleResponse(BaseResponse response) {
        // A null response, or one not marked succeeded, leaves the screen open and shows no
        // message.
        if (response != null && response.isSucceeded()) {
            clickListener.activity.showToast(response.serverMsg);
            clickListener.activity.setResult(Activity.RESULT_OK);
            clickListener.activity.finish();
        }
    }
    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }
    @Override
    public void onFailed(Throwable error, int errorCode) {

    }
    @Override
    public Object getContextOrFragment() {
        return clickListener.activity;
    }
}
