/*
 * Handles the keyboard's editor action on the search field, throttled by searchDelay. Without
 * real-time search it starts a search on non-empty text and shows the cancel button, or shows a
 * toast on empty text, then consumes the action. With real-time search it only hides the keyboard
 * and returns false.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.InputMethodUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class SearchViewEditorActionListener implements TextView.OnEditorActionListener {
	
	final SearchView searchView;
	
	SearchViewEditorActionListener(SearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		long curTime = System.currentTimeMillis();
		// Both values are in milliseconds. With a 500 ms delay, an action 300 ms after the last
		// accepted one returns false and changes nothing.
		if (curTime - searchView.lastChangeTime < searchView.searchDelay) {
			return false;
		}
		
		searchView.lastChangeTime = curTime;
		
		if (!searchView.realTimeSearch) {
			String keywords = searchView.searchEditText.getText().toString();
			if (!searchView.searchContentIsEmpty()) {
				if (searchView.actionListener != null) {
					searchView.actionListener.onStartSearch(keywords);
				}
				searchView.cancelButton.setVisibility(View.VISIBLE);
			} else {
				YmToastUtils.showToast(searchView.context, searchView.context.getString(R.string.search_content_cant_be_empty));
			}

			InputMethodUtils.hideSoftInputMethod((Activity) searchView.context, searchView.getSearchEditText()
					.getWindowToken());
			return true;
		}

		InputMethodUtils.hideSoftInputMethod((Activity) searchView.context, searchView.getSearchEditText().getWindowToken());
		return false;
	}

}
