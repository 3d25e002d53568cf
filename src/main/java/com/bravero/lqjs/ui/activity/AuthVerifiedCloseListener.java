/*
 * Finishes AuthVerifiedActivity when its close view is clicked; as a plain OnClickListener, repeat
 * taps are not filtered.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class AuthVerifiedCloseListener implements View.OnClickListener {
    final AuthVerifiedActivity activity;

    AuthVerifiedCloseListener(AuthVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
