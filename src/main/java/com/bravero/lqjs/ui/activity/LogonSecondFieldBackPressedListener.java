/*
 * When back is pressed in the password field, tells the activity the keyboard is hidden, clears
 * the password text and returns false.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.CustomEdit.OnBackPressedListener;

class LogonSecondFieldBackPressedListener implements OnBackPressedListener {

	final LogonActivity activity;

	LogonSecondFieldBackPressedListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public boolean OnBackPressed() {
		activity.onKeyboardHidden();
		activity.passwordEdit.setText(null);
		return false;
	}
}
