/*
 * On the touch-up in the phone field, focus is cleared and requested again, and the activity is
 * told the keyboard is shown.
 */
package com.bravero.lqjs.ui.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class LogonFirstFieldTouchListener implements View.OnTouchListener {

	final LogonActivity activity;

	LogonFirstFieldTouchListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public boolean onTouch(View v, MotionEvent event) {
		Log.e("Login", "account edittext action:" + event.getAction());
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Clearing focus before requesting it again makes the field regain focus even when it
			// already had it.
			activity.phoneEdit.clearFocus();
			activity.phoneEdit.requestFocus();
			activity.onKeyboardShown();
		}
		// Returning false leaves the touch unconsumed, so the edit text still handles it normally.
		return false;
	}
}
