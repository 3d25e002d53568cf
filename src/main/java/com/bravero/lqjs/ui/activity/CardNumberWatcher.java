package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next button whenever the card number changes.
 */
class CardNumberWatcher implements TextWatcher {

    final BindWithdrawAccountActivity activity;

    CardNumberWatcher(BindWithdrawAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateNextButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
