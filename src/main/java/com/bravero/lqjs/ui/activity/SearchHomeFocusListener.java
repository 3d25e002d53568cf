/*
 * Turns focus on the home search field into navigation: it logs an analytics event, opens
 * SearchActivity, then drops the field's focus.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravero.ymsdk.utility.YmAnalysisUtils;

class SearchHomeFocusListener implements android.view.View.OnFocusChangeListener{
	
	private final SearchHomeActivity activity;
	
	SearchHomeFocusListener(SearchHomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			YmAnalysisUtils.customEventWithLable(activity.getApplication(), "66", "类目搜索");
			Intent intent = new Intent(activity,SearchActivity.class);
			activity.startActivity(intent);
			// Clearing focus lets the field gain focus again later, so the next tap fires this
			// listener again.
			activity.searchInput.clearFocus();
		}
		
	}

}
