/*
 * Handles the reply to agreeing to a bargain offer. Progress is hidden first in every path. A
 * successful response reloads the bargain talk and shows a success toast, while a null or
 * unsuccessful response, or a failed request, shows a failure toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class BargainAgreeCallback extends ResponseCallbackImpl<BaseResponse> {

    final BargainTalkActivity activity;

    BargainAgreeCallback(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleAgreeResponse(response);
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

    public void handleAgreeResponse(BaseResponse response) {
        activity.hideLoadingProgress();
        if (response != null && response.isSucceeded()){
            // With more than 20 messages, the reload starts 3 before the end; for example, 25
            // messages give index 22. With 20 or fewer it starts at 0, and it always asks for 20.
            int index = activity.messages.size() > 20 ? activity.messages.size() - 3 : 0;
            activity.loadBargainTalk(index, 20, true);
            YmToastUtils.showToast(activity, "同意成功");
        } else {
            YmToastUtils.showToast(activity, "同意失败");
        }
    }
}
