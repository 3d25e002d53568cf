/*
 * Shows the content overlay, which HideKeyboardTouchListener hides again, and then asks the
 * activity to run its delayed load.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShowInputClickListener extends NoDoubleClickListener {
        final PermuteTalkActivity activity;

        ShowInputClickListener(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNoDoubleClick(View view) {
            activity.contentOverlay.setVisibility(View.VISIBLE);
            activity.delayLoad();
        }
    }
