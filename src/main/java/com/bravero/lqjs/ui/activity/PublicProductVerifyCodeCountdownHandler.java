/*
 * Drives the verification-code resend countdown, one tick per what=1 message. Each tick above zero
 * lowers countdownSeconds, shows it on the get-code button, keeps the next button off and posts
 * the next tick a second later. At zero it turns the next button back on and restores the button
 * text.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.bravero.lqjs.R;

class PublicProductVerifyCodeCountdownHandler extends Handler{

    final PublicProductActivity activity;

    PublicProductVerifyCodeCountdownHandler(PublicProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message){
        if(message.what == 1){
            if(activity.countdownSeconds > 0) {
                activity.countdownSeconds--;
                activity.hasChanged = true;
                activity.getCodeButton.setText("重新发送(" + activity.countdownSeconds + ")");
                activity.updateNextButton(false, false);
                // Example: starting from 60, set by SendSmsCodeCallback, the label runs from 59
                // down to 0, and the tick after that resets it.
                activity.publishHandler.sendEmptyMessageDelayed(1, 1000);
            }else{
                activity.hasChanged = false;
                activity.updateNextButton(true, true);
                activity.getCodeButton.setText(activity.getString(R.string.get_code));
            }
        }
    }

}
