package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the hint line only while the reason is empty, and the number of characters typed in the
 * second line.
 */
class ReasonTextWatcher implements TextWatcher {

    final RefundRejectActivity activity;

    ReasonTextWatcher(RefundRejectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.reasonHintView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
        activity.reasonCountView.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
