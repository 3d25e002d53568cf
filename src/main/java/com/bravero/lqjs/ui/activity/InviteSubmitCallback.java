/*
 * Handles the response of the invite request for InviteFriendsActivity. On success it shows
 * invite_success, resets the send button to its plain label, disabled with black text, and
 * refreshes the list. Loading progress is hidden on both success and failure.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class InviteSubmitCallback extends ResponseCallbackImpl<BaseResponse> {
    final InviteFriendsActivity activity;

    InviteSubmitCallback(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ResourceAsColor")
    public void onInviteSuccess(BaseResponse response) {
        activity.showToast(R.string.invite_success);

        activity.titleBar.setRightText(activity.getString(R.string.send_invite));
        activity.titleBar.getRightButton().setEnabled(false);
        activity.titleBar.setRightTextColor(R.color.font_black);

        activity.refreshList();

        activity.hideLoadingProgress();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable ex, int errorcode) {
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse result) {
        onInviteSuccess(result);
    }
}
