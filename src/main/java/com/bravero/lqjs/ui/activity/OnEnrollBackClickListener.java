/*
 * Back button handler for EnrollActivity; a click finishes the activity and sets no result.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OnEnrollBackClickListener extends NoDoubleClickListener {
    final EnrollActivity activity;

    OnEnrollBackClickListener(EnrollActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
