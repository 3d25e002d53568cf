/*
 * Long press on the reply input opens the activity's edit menu with the trimmed text, but only
 * when the input is not empty. The press is consumed either way by returning true.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

class RateSellerReplyLongClickListener implements View.OnLongClickListener {
    final RateSellerReplyActivity activity;

    RateSellerReplyLongClickListener(RateSellerReplyActivity rateSellerReplyActivity) {
        activity = rateSellerReplyActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        if (!TextUtils.isEmpty(activity.replyInput.getText())) {
            activity.showEditMenu(activity.replyInput.getText().toString().trim(), activity, activity.replyInput);
        }
        return true;
    }
}
