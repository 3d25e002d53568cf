/*
 * Cancels a search: empties the query and the result count, hides the cancel button, notifies the
 * action listener and closes the soft keyboard.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Activity;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.InputMethodUtils;

class SearchViewCancelListener extends NoDoubleClickListener {
	
	final SearchView searchView;
	
	SearchViewCancelListener(SearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onNoDoubleClick(View v) {
		searchView.searchEditText.setText("");
		searchView.countView.setText("");
		searchView.cancelButton.setVisibility(View.GONE);
		
		if (searchView.actionListener != null) {
			searchView.actionListener.onCancelSearch();
		}
		
		// The cast requires the SearchView's context to be an Activity.
		InputMethodUtils.hideSoftInputMethod((Activity) searchView.context, searchView.searchEditText.getWindowToken());
	}

}
