/*
 * Click handler that closes the blocked-users screen by finishing the activity it was built with
 * when the attached view is tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class BlockUsersCloseListener implements View.OnClickListener {
	final BlockUsersListActivity activity;
	
	BlockUsersCloseListener(BlockUsersListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
