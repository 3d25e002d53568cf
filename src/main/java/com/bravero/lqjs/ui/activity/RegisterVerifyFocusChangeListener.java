/*
 * Focus-change listener bound to the registration verification activity, whose reference it keeps
 * for its callback.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class RegisterVerifyFocusChangeListener implements View.OnFocusChangeListener {
    final RegisterVerifyActivity activity;

    RegisterVerifyFocusChangeListener(RegisterVerifyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
}
