/*
 * On the touch-up in the password field, focus is cleared and requested again, and the activity is
 * told the keyboard is shown.
 */
package com.bravero.lqjs.ui.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class LogonSecondFieldTouchListener implements View.OnTouchListener {

	final LogonActivity activity;

	LogonSecondFieldTouchListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public boolean onTouch(View v, MotionEvent event) {
		// This logs with the same tag and text as the phone field's listener.
		Log.e("Login", "account edittext action:" + event.getAction());
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.passwordEdit.clearFocus();
			activity.passwordEdit.requestFocus();
			activity.onKeyboardShown();
		}
		// Returning false leaves the touch unconsumed, so the edit text still handles it normally.
		return false;
	}
}
