/*
 * Any touch on the bound view hides the overlay and the soft keyboard. It returns false, so the
 * view still handles the event itself.
 */
package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class BargainTouchListener implements View.OnTouchListener {

    final BargainTalkActivity activity;

    BargainTouchListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.overlay.setVisibility(View.GONE);
        activity.imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }
}
