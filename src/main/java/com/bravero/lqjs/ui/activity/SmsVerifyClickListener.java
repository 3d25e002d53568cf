/*
 * Routes taps on SmsVerifyActivity's two buttons: submitButton triggers requestSmsCode and
 * sendCodeButton triggers submit, and any other view is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SmsVerifyClickListener extends NoDoubleClickListener {

    final SmsVerifyActivity activity;

    SmsVerifyClickListener(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (view == activity.submitButton) {
            // When currentUser is null or has no mobile, the typed number is copied into
            // activity.phone first so requestSmsCode sees it.
            if (activity.currentUser == null || TextUtils.isEmpty(activity.currentUser.getMobile())) {
                activity.phone = "" + activity.phoneInput.getText();
            }
            activity.requestSmsCode();
        } else if (view == activity.sendCodeButton) {
            activity.submit();
        }
    }
}
