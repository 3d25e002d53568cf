/*
 * Right title-bar button handler set after an avatar upload finishes; a click submits the user
 * info of the activity held by the upload callback.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnAvatarRightBtnClickListener extends NoDoubleClickListener {
    final AvatarUploadCallback callback;

    OnAvatarRightBtnClickListener(AvatarUploadCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onNoDoubleClick(View view) {
        callback.activity.submitUserInfo();
    }
}
