/*
 * Retry handler for failed audio messages that hands the row's retry button and progress bar,
 * captured at bind time, to the activity's showRetryDialog.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ResendClickListener extends NoDoubleClickListener {
    
    final MessageAdapter adapter;
    
    final ImageButton button;
    
    final ProgressBar bar;

    ResendClickListener(MessageAdapter adapter, ImageButton button,
            ProgressBar bar) {
        this.adapter = adapter;
        this.button = button;
        this.bar = bar;
    }
    
    @Override
    public void onNoDoubleClick(View view) {
        adapter.activity.showRetryDialog(button, bar);
    }
}
