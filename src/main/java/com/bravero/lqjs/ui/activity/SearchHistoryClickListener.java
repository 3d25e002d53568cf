/*
 * Runs a search for a tapped history row. It copies the row's text into the search input, with the
 * cursor placed at the end, and then calls performSearch.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 点击历史记录item
 *
 */
class SearchHistoryClickListener extends NoDoubleClickListener {

	private final SearchActivity searchActivity;
	private final TextView textView;

	SearchHistoryClickListener(SearchActivity searchActivity,TextView textView) {
		this.searchActivity = searchActivity;
		this.textView = textView;
	}

	@Override
	public void onNoDoubleClick(View view) {
		searchActivity.searchPending = true;
		String word = textView.getText().toString();
		// inputWatcher is detached first, so the programmatic setText is not delivered to it.
		searchActivity.searchInput.removeTextChangedListener(searchActivity.inputWatcher);
		searchActivity.searchInput.setText(word);
		searchActivity.searchInput.setSelection(word.length());
		searchActivity.performSearch();
	}

}
