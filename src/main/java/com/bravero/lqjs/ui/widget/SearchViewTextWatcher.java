/*
 * After each edit, non-empty text shows the clear button and, with real-time search, starts a
 * search. Empty text hides the clear button and blanks the count. Every edit is then reported to
 * the action listener and, when suggestions are on, filters them.
 */
package com.bravero.lqjs.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchViewTextWatcher implements TextWatcher {
	
	final SearchView searchView;
	
	SearchViewTextWatcher(SearchView searchView) {
		this.searchView = searchView;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (!searchView.searchContentIsEmpty()) {
			searchView.clearButton.setVisibility(View.VISIBLE);
			if (searchView.realTimeSearch && searchView.actionListener != null) {
				searchView.actionListener.onStartSearch(s.toString());
			}
		} else {
			searchView.clearButton.setVisibility(View.INVISIBLE);
			searchView.countView.setText("");
		}

		if (searchView.actionListener != null) {
			searchView.actionListener.onSearchContentChanged(s.toString());
		}

		if (searchView.showSuggestion) {
			searchView.filterSuggestions(s.toString());
		}
	}

}
