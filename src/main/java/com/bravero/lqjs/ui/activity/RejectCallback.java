/*
 * Handles the server's answer to a reject request. It hides the progress indicator, shows a toast
 * and, on success, reloads the talks the same way an agree does.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class RejectCallback extends ResponseCallbackImpl<BaseResponse> {
        final PermuteTalkActivity activity;

        RejectCallback(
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
            handleRejectResult(response);
        }

        public void handleRejectResult(BaseResponse response) {
            activity.hideLoadingProgress();

            if (response != null && response.isSucceeded()) {
                // More than 20 loaded talks gives an offset three before the end, so 30 talks
                // reloads from 27. Otherwise it reloads from 0.
                final int offset = activity.talks.size() > 20 ? activity.talks.size() - 3 : 0;
                activity.loadTalks(offset, 20, true);
                YmToastUtils.showToast(activity,"拒绝成功");
            } else {
                YmToastUtils.showToast(activity,"拒绝失败");
            }
        }

        @Override
        public Object getContextOrFragment() {
            return activity;
        }

    }
