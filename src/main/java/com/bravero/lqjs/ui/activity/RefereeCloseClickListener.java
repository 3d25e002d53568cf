/*
 * Close button handler for the referee screen, run from the onNoDoubleClick override of
 * NoDoubleClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefereeCloseClickListener extends NoDoubleClickListener {
    final RefereeActivity activity;

    RefereeCloseClickListener(RefereeActivity refereeActivity) {
        activity = refereeActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Sets RESULT_CANCELED before finishing, so the caller's onActivityResult sees a
        // cancel.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
