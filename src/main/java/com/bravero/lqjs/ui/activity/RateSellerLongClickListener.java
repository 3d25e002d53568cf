/*
 * Long press on the rating comment input opens the activity's edit menu with the trimmed text, but
 * only when the input is not empty.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

class RateSellerLongClickListener implements View.OnLongClickListener {
    final RateSellerActivity activity;

    RateSellerLongClickListener(RateSellerActivity rateSellerActivity) {
        activity = rateSellerActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!TextUtils.isEmpty(activity.commentInput.getText())) {
            activity.showEditMenu(activity.commentInput.getText().toString().trim(), activity, activity.commentInput);
        }
        // Returning true consumes the long press even when nothing was shown, so the view's
        // default long-press handling does not run.
        return true;
    }
}
