/*
 * Favorites-screen click handler that sets the static LogonActivity.from to 0 and then opens
 * MainActivity with argument 0.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class FavoritesHomeClickListener extends NoDoubleClickListener {

	final MyFavoritesActivity activity;
	
	FavoritesHomeClickListener(MyFavoritesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
        // Set before navigation so MainActivity starts with from already at 0.
        LogonActivity.from = 0;
		MainActivity.startActivity(activity, 0);
	}

}
