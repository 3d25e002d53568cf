/*
 * Feeds each edit of PublicProductActivity's description to its word counter.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the description's word counter, which also cuts text beyond 500 characters.
 */
class DescWatcher implements TextWatcher {

    final PublicProductActivity activity;

    DescWatcher(PublicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Receives the whole current text on each change, not just the edited part, so the counter
        // sees the full length.
        activity.updateWordCount(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
