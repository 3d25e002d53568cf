/*
 * Handles the server's answer to an agree request on the permute talk screen. It hides the
 * progress indicator, shows a toast and, on success, reloads the talks so the new state appears.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class AgreeCallback extends ResponseCallbackImpl<BaseResponse> {
        final PermuteTalkActivity activity;

        AgreeCallback(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailed(Throwable t, int statusCode) {
            activity.hideLoadingProgress();
            YmToastUtils.showToast(activity,"失败");
        }

        @Override
        public void onSuccess(BaseResponse response) {
            handleAgreeResult(response);
        }

        public void handleAgreeResult(BaseResponse response) {
            activity.hideLoadingProgress();
            if (response != null && response.isSucceeded()) {
                // With more than 20 talks loaded, the reload starts three before the end, so 25
                // talks gives offset 22. With 20 or fewer talks it starts at 0.
                final int offset = activity.talks.size() > 20 ? activity.talks.size() - 3 : 0;
                activity.loadTalks(offset, 20, true);
                YmToastUtils.showToast(activity,"同意成功");
            } else {
                YmToastUtils.showToast(activity,"同意失败");
            }
        }

        @Override
        public Object getContextOrFragment() {
            return activity;
        }

    }
