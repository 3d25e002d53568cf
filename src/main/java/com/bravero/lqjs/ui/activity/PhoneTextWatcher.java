package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.ymsdk.utility.Utils;

/**
 * While no countdown runs, the get-code button is enabled only for a typed phone that passes
 * Utils.verifyPhone.
 */
class PhoneTextWatcher implements TextWatcher {

    final SmsVerifyActivity activity;

    PhoneTextWatcher(SmsVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.countdown == 0) {
            activity.submitButton.setEnabled(Utils.verifyPhone(activity.phoneInput.getText().toString().trim()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
