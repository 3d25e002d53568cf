package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bravero.lqjs.net.http.response.VersionResult;

/**
 * The only button of the forced-update dialog: opens the new version's URL and closes the screen,
 * since the old version may not be used on.
 */
class VersionForceUpdateClickListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback parent;
	final VersionResult result;

	VersionForceUpdateClickListener(VersionCheckCallback parent, VersionResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.url)));
		parent.activity.finish();
	}
}
