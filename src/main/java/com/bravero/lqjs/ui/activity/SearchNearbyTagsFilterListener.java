/*
 * Applies a filter chosen in NearbyFilterPopupWindow to the tags search screen: it stores the
 * options, restarts paging at offset 0, scrolls to the top, rebinds the adapter with the new
 * options and reloads goods, while a reset is ignored.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.widget.NearbyFilterPopupWindow;

class SearchNearbyTagsFilterListener implements NearbyFilterPopupWindow.onFilterListener {
    final SearchNearbyTagsActivity activity;

    SearchNearbyTagsFilterListener(SearchNearbyTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelecter(FilterOptions filterOptions) {
        activity.filterOptions = filterOptions;
        activity.showLoadingProgress();
        // The list is not cleared here; offset 0 makes the response callback replace it.
        activity.pageOffset = 0;
        (activity.listView.getRefreshableView()).setSelection(0);
        activity.adapter.setOptions(activity.filterOptions);
        activity.listView.setAdapter(activity.adapter);
        activity.loadGoods();
    }

    @Override
    public void onFilterReset() {
    }
}
