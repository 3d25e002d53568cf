/*
 * When back is pressed in the phone field, tells the activity the keyboard is hidden, clears the
 * phone text and returns false.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.CustomEdit.OnBackPressedListener;

class LogonFirstFieldBackPressedListener implements OnBackPressedListener {

	final LogonActivity activity;

	LogonFirstFieldBackPressedListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public boolean OnBackPressed() {
		activity.onKeyboardHidden();
		activity.phoneEdit.setText(null);
		return false;

	}
}
