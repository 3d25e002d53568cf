/*
 * Handles the answer to submitting edited user info. A succeeded response shows a toast, shows the
 * loading progress again and starts UserApis.requestUserInfo with a UserInfoFetchCallback that
 * uses this callback's activity.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class UserInfoUpdateCallback extends ResponseCallbackImpl<BaseResponse> {

    final EditUserInfoActivity activity;

    UserInfoUpdateCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
       return null;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        handleUpdateResponse(result);
    }

    public void handleUpdateResponse(BaseResponse resp) {
        // An unsucceeded response shows nothing and makes no follow-up request.
        if (resp.isSucceeded()) {
            YmToastUtils.showToast(activity,"修改成功");
            activity.showLoadingProgress();
            UserApis.requestUserInfo(activity, new UserInfoFetchCallback(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.hideLoadingProgress();
        // A status code of 0 hides the progress without a toast; any other code also shows a retry
        // message.
        if (statusCode != 0) {
            YmToastUtils.showToast(activity,"修改失败，请重试");
        }
    }
}
