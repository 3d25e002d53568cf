/*
 * Drives the brand search from typing. Non-empty input keeps the cursor at the end and requests
 * suggestions for the category, which the activity's suggestCallback answers; cleared input
 * empties the suggestion list and reloads history.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.liequnet.api.SearchApis;

class BrandSearchTextWatcher implements TextWatcher {

	final BrandSearchActivity activity;
	
	BrandSearchTextWatcher(BrandSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable edit) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence input, int start, int before,
			int count) {
		if(input.length() > 0){
			
			activity.searchInput.setSelection(input.length());
			
			SearchApis.suggestBrand(input.toString(), BrandSearchActivity.category.id, activity.suggestCallback);

			
		} else {
			
			// recentBrands is cleared in place and handed back to the adapter, so the old
			// suggestions disappear before history loads.
			activity.recentBrands.clear();
			activity.suggestAdapter.setBrands(activity.recentBrands);
			activity.suggestAdapter.notifyDataSetChanged();
			
			activity.loadHistory();
		}

	}

	}
