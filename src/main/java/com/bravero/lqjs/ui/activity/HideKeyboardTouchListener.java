/*
 * On any touch, hides the soft keyboard and the content overlay, then returns false so the touched
 * view still receives and handles the event.
 */
package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
        final PermuteTalkActivity activity;

        HideKeyboardTouchListener(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(
                View view,
                MotionEvent motionEvent) {
            activity.hideKeyboard(activity.contentOverlay.getWindowToken());
            activity.contentOverlay.setVisibility(View.GONE);
            return false;
        }
    }
