/*
 * Submit button handler for the seller reply screen. The analytics event and submitReply run only
 * when checkReplyValid() returns true. An invalid reply does nothing here.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class RateSellerReplySubmitClickListener extends NoDoubleClickListener {
    final RateSellerReplyActivity activity;

    RateSellerReplySubmitClickListener(RateSellerReplyActivity rateSellerReplyActivity) {
        activity = rateSellerReplyActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (activity.checkReplyValid()) {
            YmAnalysisUtils.customEventWithLable(activity, "81", "\u4EA4\u6613\u8BC4\u4EF7");
            activity.submitReply();
        }
    }
}
