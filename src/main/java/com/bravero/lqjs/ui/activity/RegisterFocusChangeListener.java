/*
 * Focus listener built with the registration activity; its callback takes no action, so attaching
 * it leaves focus behaviour unchanged.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class RegisterFocusChangeListener implements View.OnFocusChangeListener {

    final RegisterActivity activity;

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
    }

    RegisterFocusChangeListener(final RegisterActivity registerActivity) {
        super();
        this.activity = registerActivity;
    }
}
