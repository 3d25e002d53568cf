/*
 * Submit button handler for the seller rating screen. It logs analytics event "81" and calls
 * submitRate, with no validation in this listener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class RateSellerSubmitClickListener extends NoDoubleClickListener {
    final RateSellerActivity activity;

    RateSellerSubmitClickListener(RateSellerActivity rateSellerActivity) {
        activity = rateSellerActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        YmAnalysisUtils.customEventWithLable(activity, "81", "\u4EA4\u6613\u8BC4\u4EF7");
        activity.submitRate();
    }
}
