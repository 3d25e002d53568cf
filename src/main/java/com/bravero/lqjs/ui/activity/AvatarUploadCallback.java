/*
 * Handles the answer to an avatar upload for EditUserInfoActivity. On success it stores the
 * returned image token on the activity and shows it as a circular image, and on failure it shows a
 * retry toast. Either way it hides the loading progress and rebinds the title bar's right button.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

class AvatarUploadCallback extends ResponseCallbackImpl<PublicProductPicResult> {

    final EditUserInfoActivity activity;

    AvatarUploadCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(PublicProductPicResult result) {
        handleUploadResult(result);
    }

    public void handleUploadResult(PublicProductPicResult resp) {
        // An unsucceeded response leaves the earlier avatarToken and picture untouched.
        if (resp.isSucceeded()) {
            activity.avatarToken = resp.imageToken.imageToken;
            activity.avatarView.setImageUrl(activity.avatarToken, R.drawable.user_avatar_placeholder, ImageProcesserFactory.ProcessType.CIRCLE);

        }
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.showToast("头像上传失败，请重试！");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.hideLoadingProgress();
        // The new listener reaches the activity through this callback, so after each upload the
        // right button submits the user info.
        activity.titleBar.setRightBtnListener(new OnAvatarRightBtnClickListener(this));
    }
}
