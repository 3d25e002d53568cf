/*
 * Keeps SmsVerifyActivity's sendCodeButton enabled only while the codeInput field holds text,
 * re-checking on every edit.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the confirm button once the code field holds text.
 */
class SmsCodeTextWatcher implements TextWatcher {

    final SmsVerifyActivity activity;

    SmsCodeTextWatcher(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read anew from codeInput rather than from s; a null or empty text disables
        // the button, and any character enables it.
        activity.sendCodeButton.setEnabled(!TextUtils.isEmpty(activity.codeInput.getText()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
