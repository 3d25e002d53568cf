package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CancelMobileBindClickListener extends NoDoubleClickListener {

    final MobileBindActivity activity;

    CancelMobileBindClickListener(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        if (activity.countdownTimer != null) {
            activity.countdownTimer.stopCountdown();
        }
        activity.finish();
    }
}
