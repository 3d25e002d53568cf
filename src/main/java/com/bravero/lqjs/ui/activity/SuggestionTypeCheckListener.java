/*
 * Makes the feedback type check boxes act as a single choice. Checking one clears every box in
 * activity.typeCheckBoxes and then re-checks the tapped one, so only that box ends up checked.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.CompoundButton;

class SuggestionTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SuggestionFeedbackActivity activity;

    SuggestionTypeCheckListener(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < activity.typeCheckBoxes.length; i++) {
                activity.typeCheckBoxes[i].setChecked(false);
            }
            buttonView.setChecked(true);
        } else {
            // Unchecking leaves the box cleared, so a state with no type chosen is allowed.
            buttonView.setChecked(false);
        }
    }
}
