package com.bravero.lqjs.ui.activity;

import android.view.View;

class MobileFocusListener implements View.OnFocusChangeListener {

    final MobileBindActivity activity;

    MobileFocusListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
