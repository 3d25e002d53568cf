/*
 * Handles the response of the contacts upload for InviteFriendsActivity. A succeeded response
 * shows the 上传成功 (upload succeeded) toast, marks the logged-in user as having synced contacts,
 * then rebuilds the views and loads the friend list. A failure shows the exception message, and
 * loading progress is hidden in both paths.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.User;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class ContactsUploadCallback extends ResponseCallbackImpl<BaseResponse> {
    final InviteFriendsActivity activity;

    ContactsUploadCallback(InviteFriendsActivity activity) {
        this.activity = activity;
    }


    public void onUploadSuccess(BaseResponse response) {
        if (response.isSucceeded()) {
            activity.showToast("上传成功");
            
            // Skipped when no user is logged in; the screen still reloads as if the upload were
            // recorded.
            User user = LoginUserManager.getInstance().getCurrentUser();
            if (user != null) {
                user.setSyncContacts(true);
            }
            
            activity.initViews();
            activity.loadFriends();
        }
        activity.hideLoadingProgress();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable ex, int errorcode) {
        // 上传失败
        activity.showToast(ex.getMessage());
        activity.hideLoadingProgress();
    }

    @Override
    public void onSuccess(BaseResponse result) {
        onUploadSuccess(result);
    }
}
