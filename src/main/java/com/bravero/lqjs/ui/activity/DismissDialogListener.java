/*
 * Dialog button handler that dismisses whichever dialog delivered the click, whichever button was
 * pressed.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback parent;
	
	DismissDialogListener(VersionCheckCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}			
}
