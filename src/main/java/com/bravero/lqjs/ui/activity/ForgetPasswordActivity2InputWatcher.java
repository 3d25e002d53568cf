/*
 * Enables the submit button of the second forgot-password step only while the code field holds
 * non-blank text. Each text change trims the field, then makes the button either white-on-green
 * and enabled, or grey and disabled.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class ForgetPasswordActivity2InputWatcher implements TextWatcher {
    final ForgetPasswordActivity2 activity;

    ForgetPasswordActivity2InputWatcher(ForgetPasswordActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String code = activity.codeEdit.getText().toString().trim();

        // Only emptiness is checked, not length or digits, so a single character already enables
        // submit; spaces alone trim to empty and keep it disabled.
        if (!TextUtils.isEmpty(code)) {
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.color_white));
            activity.submitButton.setBackgroundResource(R.drawable.sel_btn_green);
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.color_b0b0b0));
            activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.color_d4d4d4));
            activity.submitButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
