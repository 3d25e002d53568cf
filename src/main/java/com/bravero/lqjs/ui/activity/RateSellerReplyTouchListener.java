/*
 * Touch listener for the reply screen that returns false for every event, so the view's own touch
 * handling still runs.
 */
package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class RateSellerReplyTouchListener implements View.OnTouchListener {
    final RateSellerReplyActivity activity;

    RateSellerReplyTouchListener(RateSellerReplyActivity rateSellerReplyActivity) {
        activity = rateSellerReplyActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
