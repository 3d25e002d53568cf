package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CloseRefundClickListener extends NoDoubleClickListener {

    final ModifyrefundActivity activity;

    CloseRefundClickListener(ModifyrefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
