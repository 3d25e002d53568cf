/*
 * Applies a filter chosen in the filter popup to the search results. It stores the options on the
 * activity, rewinds paging and scroll position, rebinds the adapter and requests goods again.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.widget.FilterPopupWindow.onFilterListener;

/**
 *筛选 
 * 
 */
class SearchFilterListener implements onFilterListener {
    
	private final SearchLabelResultActivity activity;

	SearchFilterListener(SearchLabelResultActivity activity){
		this.activity = activity;
	}
	/**
	 * Reset is a no-op; earlier options stay on the activity.
	 */
	@Override
	public void onFilterReset() {
		
	}

	@Override
	public void onFilterSelecter(final FilterOptions options) {
		activity.filterOptions = options;
		// Page is rewound before requestGoods so the new filtered request starts at offset 0 and
		// replaces the products list.
		activity.page = 0;
		activity.listView.getRefreshableView().setSelection(0);
		activity.adapter.setOptions(activity.filterOptions);
		activity.listView.setAdapter(activity.adapter);
		activity.requestGoods();
	}

}
