/*
 * Applies a filter chosen in NearbyFilterPopupWindow to the search result screen: it stores the
 * options, restarts paging from the first page, rebinds the adapter with the new options and
 * reloads goods, while a filter reset does nothing here.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.widget.NearbyFilterPopupWindow;

class SearchNearbyResultFilterListener implements NearbyFilterPopupWindow.onFilterListener {
    final SearchNearbyResultActivity activity;

    SearchNearbyResultFilterListener(SearchNearbyResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelecter(FilterOptions filterOptions) {
        activity.filterOptions = filterOptions;
        activity.showLoadingProgress();
        // Offset 0 makes the response callback replace the list rather than append, so no clear is
        // needed here.
        activity.pageOffset = 0;
        activity.adapter.setOptions(filterOptions);
        activity.listView.setAdapter(activity.adapter);
        (activity.listView.getRefreshableView()).setSelection(0);
        activity.loadGoods();
    }

    @Override
    public void onFilterReset() {
    }
}
