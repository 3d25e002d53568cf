/*
 * Reports a finger lift on the search view to its action listener.
 */
package com.bravero.lqjs.ui.widget;

import android.view.MotionEvent;
import android.view.View;

class SearchViewTouchListener implements View.OnTouchListener {
	
	final SearchView searchView;
	
	SearchViewTouchListener(SearchView searchView) {
		this.searchView = searchView;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (searchView.actionListener != null) {
				searchView.actionListener.onSearchViewClick();
			}
		}
		// Returning false leaves the touch to the view's own handling.
		return false;
	}

}
