/*
 * Closes the search result screen when its back control is tapped, by finishing the owning
 * SearchLabelResultActivity through the onNoDoubleClick hook.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SearchBackClickListener extends NoDoubleClickListener{
	
	private final SearchLabelResultActivity activity;
	
	SearchBackClickListener(SearchLabelResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		
		activity.finish();
	}

}
