package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables confirm while an amount is typed and cuts digits beyond two decimal places.
 */
class AmountTextWatcher implements TextWatcher {

    final WithdrawActivity activity;

    AmountTextWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.confirmButton.setEnabled(!TextUtils.isEmpty(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // "12.345" becomes "12.34"; setText re-enters this watcher with valid text.
        if (dot >= 0 && text.length() - 1 - dot > 2) {
            activity.amountInput.setText(text.substring(0, dot + 3));
            activity.amountInput.setSelection(dot + 3);
        }
    }
}
