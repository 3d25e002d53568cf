package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bravero.lqjs.net.http.response.VersionResult;

/**
 * "Update now" of the suggested-update dialog: closes it and opens the new version's URL.
 */
class VersionUpdateClickListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback parent;
	final VersionResult result;

	VersionUpdateClickListener(VersionCheckCallback parent, VersionResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.url)));
	}
}
