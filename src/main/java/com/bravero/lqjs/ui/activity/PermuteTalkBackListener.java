/*
 * Back handler for the permute-talk screen. When mMessage is set, it first sets LogonActivity.from
 * to 4 and opens MainActivity with arguments 3 and 0. In every case the screen then finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PermuteTalkBackListener extends NoDoubleClickListener {
    final PermuteTalkActivity activity;

    PermuteTalkBackListener(PermuteTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if(this.activity.mMessage != null) {
            LogonActivity.from = 4;
            MainActivity.startActivity(this.activity, 3, 0);
        }

        this.activity.finish();
    }
}
