/*
 * Closes SuggestionFeedbackActivity from its back control through NoDoubleClickListener's
 * onNoDoubleClick hook, discarding whatever feedback was typed.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SuggestionFeedbackBackClickListener extends NoDoubleClickListener {

    final SuggestionFeedbackActivity activity;

    SuggestionFeedbackBackClickListener(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
