/*
 * Opens the resend dialog, handing it this row's ImageButton and ProgressBar;
 * PermuteTalkVoiceListener makes exactly the same call.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkPlayListener extends NoDoubleClickListener {
    final ImageButton button;
    final ProgressBar bar;
    final PermuteTalkActivity activity;

    PermuteTalkPlayListener(PermuteTalkActivity activity, ImageButton button, ProgressBar bar) {
        this.activity = activity;
        this.button = button;
        this.bar = bar;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.showResendDialog(this.button, this.bar);
    }
}
