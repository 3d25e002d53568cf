/*
 * Runs SmsVerifyActivity's one-second countdown on the submit button, re-posting message 0 to
 * activity.countdownHandler until activity.countdown is 0, then restoring the plain title and
 * enabling the button.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.bravero.lqjs.R;

class SmsCountdownHandler extends Handler {

    final SmsVerifyActivity activity;

    SmsCountdownHandler(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        final String buttonTitle = activity.getString(R.string.sms_verify_submit_button_title);
        if (activity.countdown == 0) {
            activity.submitButton.setText(buttonTitle);
            activity.submitButton.setEnabled(true);
        } else {
            // The post-decrement shows the current value: from 3 the button reads (3), (2), (1),
            // then the plain title on the fourth message.
            String countdownTitle = "(" + String.valueOf(activity.countdown--) + ")";
            activity.submitButton.setText(countdownTitle + buttonTitle);
            activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
