/*
 * Enables the confirm button of the third forgot-password step only while the password field holds
 * non-blank text. Each text change trims the field, then sets the button's enabled state, text
 * color and background together.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class ForgetPasswordActivity3InputWatcher implements TextWatcher {
    final ForgetPasswordActivity3 activity;

    ForgetPasswordActivity3InputWatcher(ForgetPasswordActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String password = activity.passwordEdit.getText().toString().trim();

        // Spaces alone trim to empty and keep confirm disabled; any other character enables it,
        // since no length rule is applied here.
        if (TextUtils.isEmpty(password)) {
            activity.confirmButton.setEnabled(false);
            activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.color_b0b0b0));
            activity.confirmButton.setBackgroundColor(activity.getResources().getColor(R.color.color_d4d4d4));
        } else {
            activity.confirmButton.setTextColor(activity.getResources().getColor(R.color.color_white));
            activity.confirmButton.setBackgroundResource(R.drawable.sel_btn_green);
            activity.confirmButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
