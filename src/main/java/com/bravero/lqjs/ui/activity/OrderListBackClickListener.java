package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderListBackClickListener extends NoDoubleClickListener {
    final OrderListActivity activity;

    OrderListBackClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
            // A back tap just finishes the order list activity.
            activity.finish();
    }
}
