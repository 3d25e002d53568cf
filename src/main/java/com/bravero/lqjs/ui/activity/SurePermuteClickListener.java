/*
 * Opens SurePermuteActivity for the activity's permute id. The id is read at click time, so a
 * later change to it is used.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SurePermuteClickListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    SurePermuteClickListener(
            PermuteTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        SurePermuteActivity.startActivity(activity.permuteId, activity);
    }
}
