/*
 * Hides the soft keyboard whenever the bargain message list is touched, using the list's window
 * token.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class BargainTalkHideKeyboardListener implements View.OnTouchListener {

    final BargainTalkActivity activity;

    BargainTalkHideKeyboardListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 点击了list则会屏蔽keyboard
        activity.imm.hideSoftInputFromWindow(activity.listView.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles
        // clicks.
        return false;
    }
}
