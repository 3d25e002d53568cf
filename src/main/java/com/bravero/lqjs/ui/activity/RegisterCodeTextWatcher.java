/*
 * Enables the verification screen's submit button only while the code field holds non-blank text.
 * It re-checks on every text change and switches the button between a disabled grey look and its
 * normal selector background.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class RegisterCodeTextWatcher implements TextWatcher {
    final RegisterVerifyActivity activity;

    RegisterCodeTextWatcher(RegisterVerifyActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads and trims the field itself rather than using s, so input of only spaces counts as
        // empty and keeps submit disabled.
        if (TextUtils.isEmpty(activity.codeInput.getText().toString().trim())) {
            activity.submitButton.setClickable(false);
            activity.submitButton.setEnabled(false);
            activity.submitButton.setTextColor(activity.getResources().getColor( R.color.white_half_transparent));
            activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_bg_disabled));
        } else {
            activity.submitButton.setClickable(true);
            activity.submitButton.setEnabled(true);
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.white));
            // setBackgroundResource restores the pressed-state selector that setBackgroundColor
            // replaced in the disabled branch.
            activity.submitButton.setBackgroundResource( R.drawable.login_btn_selector );
        }
    }
    @Override
    public void afterTextChanged(Editable s) {

    }
}
