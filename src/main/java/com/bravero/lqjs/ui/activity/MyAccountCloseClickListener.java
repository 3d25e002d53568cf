package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MyAccountCloseClickListener extends NoDoubleClickListener {

    final MyAccountActivity activity;

    MyAccountCloseClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
