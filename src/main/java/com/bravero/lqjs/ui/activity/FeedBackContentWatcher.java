/*
 * Keeps the feedback activity's submit button in step with the typed content after each edit; only
 * onTextChanged acts, and the other two TextWatcher callbacks are empty.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables submit while the trimmed feedback content holds text.
 */
class FeedBackContentWatcher implements TextWatcher {

    final SuggestionFeedbackActivity activity;

    FeedBackContentWatcher(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the changed text s directly, so input of only spaces, such as "   ", trims to
        // empty and disables submit.
        activity.submitButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
