/*
 * Touch handler that, on ACTION_UP only, shows touchView and calls postDelayedTask, as
 * ShowPanelClickListener does on click. Returning false leaves the event unconsumed, so the view's
 * own click handling still runs.
 */
package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ShowPanelTouchListener implements View.OnTouchListener {

    final PrivateMsgTalkingActivity activity;

    ShowPanelTouchListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.touchView.setVisibility(View.VISIBLE);
            activity.postDelayedTask();
        }
        return false;
    }
}
