package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button whenever the tracking number or the custom company changes.
 */
class TrackingNumberWatcher implements TextWatcher {

    final WriteLogisticActivity activity;

    TrackingNumberWatcher(WriteLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
