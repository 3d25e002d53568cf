/*
 * Keeps the next button of the first forgot-password step in step with the phone field. On every
 * text change the trimmed number is checked with Utils.verifyPhone, and the button is either
 * enabled with white text on a green background or disabled and greyed out.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.Utils;

class ForgetPasswordActivity1PhoneWatcher implements TextWatcher {
    final ForgetPasswordActivity1 activity;

    ForgetPasswordActivity1PhoneWatcher(ForgetPasswordActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field is trimmed before checking, so leading or trailing spaces don't stop a number
        // that is otherwise valid from enabling the button.
        String phone = activity.phoneEdit.getText().toString().trim();

        if (Utils.verifyPhone(phone)) {
            activity.nextButton.setEnabled(true);
            activity.nextButton.setTextColor(activity.getResources().getColor(R.color.color_white));
            activity.nextButton.setBackgroundResource(R.drawable.sel_btn_green);
        } else {
            activity.nextButton.setEnabled(false);
            activity.nextButton.setTextColor(activity.getResources().getColor(R.color.color_b0b0b0));
            activity.nextButton.setBackgroundColor(activity.getResources().getColor(R.color.color_d4d4d4));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
