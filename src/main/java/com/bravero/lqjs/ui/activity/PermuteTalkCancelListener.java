/*
 * Clears pickFlag and then opens the pick dialog, so showPickDialog runs with the flag already
 * false.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkCancelListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    PermuteTalkCancelListener(PermuteTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.pickFlag = false;
        this.activity.showPickDialog();
    }
}
