/*
 * Click handler that finishes ThirdAccountBindActivity; the tap comes in through
 * NoDoubleClickListener's onNoDoubleClick rather than onClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * Closes the third-party account screen on click.
 */
class ThirdAccountBindCloseListener extends NoDoubleClickListener {
    final ThirdAccountBindActivity activity;

    ThirdAccountBindCloseListener(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
