package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AccountTextWatcher implements TextWatcher {

    final RegisterAccountActivity activity;

    public void afterTextChanged(final Editable s) {
    }

    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    /**
     * Only onTextChanged acts. Any non-empty text enables the submit view and applies its active
     * colour and background drawable.
     */
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        if (!TextUtils.isEmpty(charSequence.toString())) {
            this.activity.submitView.setTextColor(this.activity.getResources().getColor(2131492879));
            this.activity.submitView.setBackgroundResource(2130837588);
            this.activity.submitView.setClickable(true);
            this.activity.submitView.setEnabled(true);
            return;
        }
        // Empty text disables the view before restyling it. The disabled look sets a plain
        // background colour, replacing the drawable set for non-empty text.
        this.activity.submitView.setClickable(false);
        this.activity.submitView.setEnabled(false);
        this.activity.submitView.setTextColor(this.activity.getResources().getColor(2131492959));
        this.activity.submitView.setBackgroundColor(this.activity.getResources().getColor(2131492963));
    }

    AccountTextWatcher(final RegisterAccountActivity registerAccountActivity) {
        super();
        this.activity = registerAccountActivity;
    }
}
