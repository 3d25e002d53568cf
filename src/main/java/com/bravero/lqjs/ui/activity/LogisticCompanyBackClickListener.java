/*
 * Back-button listener for the logistic company list that finishes the activity from
 * NoDoubleClickListener's onNoDoubleClick hook.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class LogisticCompanyBackClickListener extends NoDoubleClickListener {
	final LogisticCompanyListActivity activity;

	LogisticCompanyBackClickListener(LogisticCompanyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNoDoubleClick(View view) {
		activity.finish();
	}
}
