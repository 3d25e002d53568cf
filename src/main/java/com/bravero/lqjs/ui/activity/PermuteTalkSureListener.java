/*
 * Opens the permute confirmation screen for the conversation's permuteId, read from the activity
 * at tap time rather than captured when the listener is built.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkSureListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    PermuteTalkSureListener(PermuteTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        SurePermuteActivity.startActivity(this.activity.permuteId, this.activity);
    }
}
