package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Counts the resend button down once a second; at zero it re-enables the button and resets the
 * count for the next request.
 */
class UnboundVerifyCountdownHandler extends Handler {

    final UnboundVerifyActivity activity;

    UnboundVerifyCountdownHandler(UnboundVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.countdownSeconds > 0) {
            activity.sendCodeButton.setText("(" + activity.countdownSeconds-- + ")重新获取");
            sendEmptyMessageDelayed(0, 1000);
        } else {
            activity.countdownSeconds = 60;
            activity.sendCodeButton.setText("重新获取");
            activity.sendCodeButton.setEnabled(true);
        }
    }
}
