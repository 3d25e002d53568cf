package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * When the finger lifts from the voice switch, shows the content overlay and scrolls the talks
 * down, as a tap on the input does.
 */
class VoiceSwitchTouchListener implements View.OnTouchListener {
        final PermuteTalkActivity activity;

        VoiceSwitchTouchListener(
                PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                activity.contentOverlay.setVisibility(View.VISIBLE);
                activity.delayLoad();
            }
            // Returns false so the switch still toggles the input.
            return false;
        }
    }
