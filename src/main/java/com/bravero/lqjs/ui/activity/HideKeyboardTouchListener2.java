package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the overlay hides the keyboard and then the overlay itself.
 */
class HideKeyboardTouchListener2 implements View.OnTouchListener {

    final PrivateMsgTalkingActivity activity;

    HideKeyboardTouchListener2(PrivateMsgTalkingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard(activity.touchView.getWindowToken());
        activity.touchView.setVisibility(View.GONE);
        // Returns false so the touch still reaches other handlers.
        return false;
    }
}
