/*
 * Reply button handler for one rate list row. It logs an analytics event, opens the seller reply
 * screen for this evaluation with REQUEST_CODE_REPLY_RATE, and remembers which row was clicked.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class RateReplyClickListener extends NoDoubleClickListener {
    final RateListAdapter adapter;
    final Evaluate evaluate;
    final int position;

    RateReplyClickListener(RateListAdapter rateListAdapter, Evaluate evaluate1, int i) {
        adapter = rateListAdapter;
        evaluate = evaluate1;
        position = i;
    }

    @Override
    public void onNoDoubleClick(View view) {
        YmAnalysisUtils.customEventWithLable(adapter.activity, "86", "\u8BC4\u4EF7\u5217\u8868\u9875-\u56DE\u590D\u6309\u94AE");
        RateSellerReplyActivity.startActivity(adapter.activity, SysConstant.REQUEST_CODE_REPLY_RATE, evaluate);
        // selectedPosition is written after the reply screen is launched. It holds the row index
        // captured when the row was bound.
        adapter.activity.selectedPosition = position;
    }
}
