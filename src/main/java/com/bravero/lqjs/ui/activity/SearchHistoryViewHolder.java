/*
 * Holds the text view of one recycled history row for SearchHistoryAdapter.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

/**
 * 搜索界面
 * 
 */
class SearchHistoryViewHolder {
	
	private final SearchActivity activity;
	
	SearchHistoryViewHolder(SearchActivity activity){
		this.activity = activity;
	}
	
	TextView textView;
	
}
