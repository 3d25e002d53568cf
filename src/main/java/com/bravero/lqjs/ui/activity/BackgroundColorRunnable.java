/*
 * When run, paints the camera screen's background view with the action bar background color taken
 * from the app resources.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;

class BackgroundColorRunnable implements Runnable {

    final CameraActivity activity;

    BackgroundColorRunnable(CameraActivity context) {
        this.activity = context;
    }

    @Override
    public void run() {
        activity.backgroundView.setBackgroundColor(activity.getResources().getColor(R.color.bravero_action_bar_bg));
    }

}
