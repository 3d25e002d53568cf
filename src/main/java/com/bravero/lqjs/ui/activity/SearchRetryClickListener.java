/*
 * Opens the filter popup on the search result screen when tapped, by calling showFilterPopup.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/** 搜索结果 - 打开筛选弹窗 */
class SearchRetryClickListener extends NoDoubleClickListener{

	private final SearchLabelResultActivity activity;
	
	SearchRetryClickListener(SearchLabelResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		activity.showFilterPopup();
	}

}
