/*
 * Dismisses the activity's versionDialog when the attached view is tapped, handled through
 * NoDoubleClickListener's onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BrandSearchDismissListener extends NoDoubleClickListener {

	final BrandSearchActivity activity;
	
	BrandSearchDismissListener(BrandSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		activity.versionDialog.dismiss();
	}

}
