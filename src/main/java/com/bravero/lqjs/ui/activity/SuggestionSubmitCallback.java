/*
 * Handles the feedback submission response for SuggestionFeedbackActivity. Unlike the other
 * callbacks here it hides no loading progress; the submit button's enabled state is the only UI it
 * restores. It also shows a fixed success toast, serverMsg on rejection, or the suggestion_fail
 * string on transport failure.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SuggestionSubmitCallback extends ResponseCallbackImpl<BaseResponse> {

    final SuggestionFeedbackActivity activity;

    SuggestionSubmitCallback(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    public void handleSuggestionResponse(BaseResponse response) {
        // A server rejection or a transport failure re-enables submitButton without closing the
        // screen. Success re-enables the button and finishes.
        if (response.isSucceeded()) {
            activity.submitButton.setEnabled(true);
            activity.showToast("提交成功");
            activity.finish();
        } else {
            activity.submitButton.setEnabled(true);
            activity.showToast(response.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable error, int resultCode) {
        // Transport failures toast the suggestion_fail resource, because onFailed receives only a
        // Throwable and a code, not a server message.
        activity.submitButton.setEnabled(true);
        activity.showToast(R.string.suggestion_fail);
    }

    @Override
    public void onSuccess(BaseResponse data) {
        handleSuggestionResponse(data);
    }
}
