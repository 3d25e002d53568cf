/*
 * Keeps UnboundVerifyActivity's confirmButton enabled only while codeEditText holds text,
 * re-checking on each edit.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables confirm only while the code field holds text.
 */
class UnboundVerifyCodeWatcher implements TextWatcher {

    final UnboundVerifyActivity activity;

    UnboundVerifyCodeWatcher(UnboundVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from codeEditText rather than s; a null or empty text turns confirm
        // off, and one character is enough to turn it on.
        activity.confirmButton.setEnabled(!TextUtils.isEmpty(activity.codeEditText.getText()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
