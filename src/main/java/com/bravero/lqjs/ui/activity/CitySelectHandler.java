/*
 * Animates the locating status on the city screen by cycling its text through one, two and three
 * trailing dots. The cycle runs on message 1, which this handler reposts to the activity's
 * locateHandler.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;

class CitySelectHandler extends Handler {

    final SelectCityActivity activity;

    CitySelectHandler(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The status text stays unclickable while the animation runs.
            activity.locateStatusText.setClickable(false);
            // locateMode walks 1 → 2 → 3 → 1. Any other value leaves the text and the mode
            // unchanged.
            switch (activity.locateMode) {
                case 1:
                    activity.locateStatusText.setText("定位中.");
                    activity.locateMode++;
                    break;
                case 2:
                    activity.locateStatusText.setText("定位中..");
                    activity.locateMode++;
                    break;
                case 3:
                    activity.locateStatusText.setText("定位中...");
                    activity.locateMode = 1;
                    break;
            }
        }
        super.handleMessage(msg);
        // The next message is posted after every handled message, whatever its what value, so once
        // started the cycle keeps rescheduling itself every 2000 ms.
        Message nextMsg = activity.locateHandler
                .obtainMessage(1);
        activity.locateHandler.sendMessageDelayed(nextMsg, 2000);
    }
}
