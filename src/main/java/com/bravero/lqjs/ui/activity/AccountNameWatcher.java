package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next button whenever the card holder's name changes. AliAccountWatcher,
 * AliNameWatcher and CardNumberWatcher do the same for the other fields.
 */
class AccountNameWatcher implements TextWatcher {

    final BindWithdrawAccountActivity activity;

    AccountNameWatcher(BindWithdrawAccountActivity activity) {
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
