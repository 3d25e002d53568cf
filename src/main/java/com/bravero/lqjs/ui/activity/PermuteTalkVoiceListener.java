/*
 * Opens the resend dialog with this row's ImageButton and ProgressBar, the same call
 * PermuteTalkPlayListener makes. The two can be attached to different views yet resend
 * identically.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkVoiceListener extends NoDoubleClickListener {
    final ImageButton button;
    final ProgressBar bar;
    final PermuteTalkActivity activity;

    PermuteTalkVoiceListener(PermuteTalkActivity activity, ImageButton button, ProgressBar bar) {
        this.activity = activity;
        this.button = button;
        this.bar = bar;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.showResendDialog(this.button, this.bar);
    }
}
