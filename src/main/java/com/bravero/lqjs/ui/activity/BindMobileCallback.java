/*
 * Handles the reply to a bind-mobile request made by PublicProductBindMobileClickListener, which
 * passes in the phone number it sent. On success it marks the logged-in user as bound to that
 * number, swaps the verification layout for the main layout and resumes publishing through
 * submitPublish. A server refusal shows the server's message, and a network failure shows a retry
 * prompt.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class BindMobileCallback extends ResponseCallbackImpl<UserInfoResult>{

    final String mobile;
    final PublicProductBindMobileClickListener bindListener;

    BindMobileCallback(PublicProductBindMobileClickListener bindListener, String mobile){
        this.bindListener = bindListener;
        this.mobile = mobile;
    }

    public void onUserInfo(UserInfoResult userInfoResult){
        if (userInfoResult != null && userInfoResult.isSucceeded()) {
            // The number stored is the one captured when the request was sent, not what the field
            // holds now.
            LoginUserManager.getInstance().getCurrentUser().setMobile(mobile);
            LoginUserManager.getInstance().getCurrentUser().setBindMobile(true);
            YmToastUtils.showToast(bindListener.activity, "绑定成功");
            bindListener.activity.verifyLayout.setVisibility(View.GONE);
            bindListener.activity.mainLayout.setVisibility(View.VISIBLE);
            bindListener.activity.submitPublish();
        } else {
            YmToastUtils.showToast(bindListener.activity, userInfoResult.serverMsg);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return bindListener.activity;
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
        YmToastUtils.showToast(bindListener.activity, bindListener.activity.getString(R.string.again_try));
    }

    @Override
    public void onSuccess(UserInfoResult result) {
        onUserInfo(result);
    }
}
