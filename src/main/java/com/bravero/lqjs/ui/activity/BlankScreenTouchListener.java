/*
 * Consumes every touch on the view it is attached to by returning true, without looking at the
 * event.
 */
package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class BlankScreenTouchListener implements View.OnTouchListener {

    final AudioBlankScreenListener parent;

    BlankScreenTouchListener(AudioBlankScreenListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
