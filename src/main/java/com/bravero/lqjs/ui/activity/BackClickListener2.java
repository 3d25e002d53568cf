package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Back button on order confirmation. It closes the screen without submitting.
 */
class BackClickListener2 extends NoDoubleClickListener {

    final OrderConfirmActivity activity;

    BackClickListener2(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }

}
