/*
 * Back button of the area picker. It moves the picker up one level and rebinds the adapter to
 * provinces or cities. At level 1 it finishes the activity with RESULT_CANCELED. Selections made
 * at deeper levels stay on the activity.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProvinceBackClickListener extends NoDoubleClickListener {
	final ProvinceActivity activity;

	ProvinceBackClickListener(ProvinceActivity activity) {

		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		if (activity.currentLevel == 1) {
			activity.setResult(Activity.RESULT_CANCELED);
			activity.finish();
		} else if (activity.currentLevel == 2) {
			activity.currentLevel = 1;
			activity.provinceAdapter.setAreas(activity.provinces);
			activity.provinceAdapter.notifyDataSetChanged();
		} else {
			activity.currentLevel = 2;
			activity.provinceAdapter.setAreas(activity.cities);
			activity.provinceAdapter.notifyDataSetChanged();
		}
	}
}
