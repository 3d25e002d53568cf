/*
 * Handles the reply to rejecting a bargain offer. Progress is hidden first in every path. A
 * successful response reloads the talk and shows a success toast, while a null or unsuccessful
 * response, or a failed request, shows a failure toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class BargainRejectCallback extends ResponseCallbackImpl<BaseResponse> {

    final BargainTalkActivity activity;

    BargainRejectCallback(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleRejectResponse(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        YmToastUtils.showToast(activity, "失败");
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleRejectResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response != null && response.isSucceeded()) {
            // The reload starts at size minus 3 when there are more than 20 messages (30 gives 27)
            // and at 0 otherwise, and it always asks for 20.
            int index = activity.messages.size() > 20 ? activity.messages.size() - 3 : 0;
            activity.loadBargainTalk(index, 20, true);
            YmToastUtils.showToast(activity, "拒绝成功");
        } else {
            YmToastUtils.showToast(activity, "拒绝失败");
        }
    }
}
