/*
 * Keeps the registration screen's submit button in step with one text field. Any non-empty text
 * makes the button active and styled, and empty text makes it inactive and grey.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class AccountTextWatcher implements TextWatcher {

    final RegisterAccountActivity activity;

    public void afterTextChanged(final Editable s) {
    }

    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    /**
     * Runs after each edit and receives the field's full new text, so the button follows the
     * latest content. For example, typing "a" into an empty field enables the button, and deleting
     * that last character disables it again.
     */
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        if (!TextUtils.isEmpty(charSequence.toString())) {
            this.activity.submitView.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.submitView.setBackgroundResource(R.drawable.btn_select);
            this.activity.submitView.setClickable(true);
            this.activity.submitView.setEnabled(true);
            return;
        }
        // Clearing both clickable and enabled makes the button ignore taps. The background here is
        // a plain colour that replaces the btn_select drawable set in the branch above.
        this.activity.submitView.setClickable(false);
        this.activity.submitView.setEnabled(false);
        this.activity.submitView.setTextColor(this.activity.getResources().getColor(R.color.c_7));
        this.activity.submitView.setBackgroundColor(this.activity.getResources().getColor(R.color.c_cc));
    }

    AccountTextWatcher(final RegisterAccountActivity registerAccountActivity) {
        super();
        this.activity = registerAccountActivity;
    }
}
