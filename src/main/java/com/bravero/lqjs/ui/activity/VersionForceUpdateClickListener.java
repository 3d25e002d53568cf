package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.net.http.response.VersionResult;

/**
 * The only button of the forced-update dialog: opens the new version's URL and closes the screen,
 * since the old version may not be used on.
 */
class VersionForceUpdateClickListener extends VersionUpdateClickListener {

	VersionForceUpdateClickListener(VersionCheckCallback parent, VersionResult result) {
		super(parent, result);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		parent.activity.finish();
	}
}
