/*
 * Records a custom analytics event and then sends the current talk. The event is logged before
 * sendTalk, so it is counted even if sending fails.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class SwitchInputClickListener extends NoDoubleClickListener {
        final PermuteTalkActivity activity;

        SwitchInputClickListener(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNoDoubleClick(View view) {
            YmAnalysisUtils.customEventWithLable(activity, "40", "置换对话发送按钮");
            activity.sendTalk();
        }
    }
