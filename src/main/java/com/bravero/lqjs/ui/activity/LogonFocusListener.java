/*
 * Focus listener for the logon screen that ignores every focus change.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class LogonFocusListener implements View.OnFocusChangeListener {

	final LogonActivity activity;

	LogonFocusListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onFocusChange(View v, boolean hasFocus) {
	}
}
