/*
 * Back-button listener for the logon screen that finishes the activity through the onNoDoubleClick
 * hook.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class LogonBackClickListener extends NoDoubleClickListener {

	final LogonActivity activity;

	LogonBackClickListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onNoDoubleClick(View view) {
		activity.finish();
	}
}
