package com.bravero.lqjs.ui.activity;

import android.view.View;

class MobileFocusChangeListener implements View.OnFocusChangeListener {

    final MobileBindActivity activity;

    MobileFocusChangeListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
