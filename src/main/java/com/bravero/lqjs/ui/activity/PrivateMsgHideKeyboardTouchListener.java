/*
 * Touch handler that hides the soft keyboard through the activity, using touchView's window token,
 * and then hides touchView itself. Returning false leaves the touch unconsumed, so the view
 * underneath still receives it.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PrivateMsgHideKeyboardTouchListener implements View.OnTouchListener {

    final PrivateMsgTalkingActivity activity;

    PrivateMsgHideKeyboardTouchListener(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard(activity.touchView.getWindowToken());
        activity.touchView.setVisibility(View.GONE);
        return false;
    }
}
