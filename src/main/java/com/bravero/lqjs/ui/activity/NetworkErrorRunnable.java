/*
 * Switches the picker's location row into its no-network state. It removes any pending message 1
 * from locateHandler, shows the retry text, and leaves only the status text clickable while the
 * surrounding layout is made unclickable.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class NetworkErrorRunnable implements Runnable{
    final SelectCityActivity activity;

    NetworkErrorRunnable(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }
    public void run() {
        activity.locateStatusText.setClickable(false);
        activity.locateLayout.setClickable(false);
        if(activity.locateHandler.hasMessages(1))
            activity.locateHandler.removeMessages(1);
        activity.locateStatusText.setVisibility(View.VISIBLE);
        activity.locateStatusText.setText("无法连接到网络，请点击重试");
        activity.locateStatusText.setClickable(true);
    }
}
