/*
 * Empties only the query text, leaving the cancel button and the count as they are.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SearchViewClearListener extends NoDoubleClickListener {
	
	final SearchView searchView;
	
	SearchViewClearListener(SearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onNoDoubleClick(View v) {
		searchView.searchEditText.setText("");
	}

}
