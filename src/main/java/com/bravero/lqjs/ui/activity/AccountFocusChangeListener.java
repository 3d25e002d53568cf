/*
 * Focus listener built with the account registration activity; its callback takes no action, so
 * attaching it does not change focus behaviour.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class AccountFocusChangeListener implements View.OnFocusChangeListener {

    final RegisterAccountActivity activity;

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
    }

    AccountFocusChangeListener(final RegisterAccountActivity registerAccountActivity) {
        super();
        this.activity = registerAccountActivity;
    }
}
