/*
 * Finishes BargainTalkActivity when the view it is set on gets a tap that passes the debounce
 * check.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainBackClickListener extends NoDoubleClickListener {

    final BargainTalkActivity activity;

    BargainBackClickListener(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
