/*
 * Loads the options for the search filter popup. Both success and failure turn the loading state
 * off. On success the result is stored, passed to applyFilterOptions, and used to build the
 * category and brand options. The current filter is applied last with setFilterOption.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SearchFilterOptionsCallback extends ResponseCallbackImpl<FilterOptionsResult> {
    final SearchFilterPopupWindow popupWindow;

    SearchFilterOptionsCallback(SearchFilterPopupWindow searchFilterPopupWindow) {
        this.popupWindow = searchFilterPopupWindow;
    }

    public Object getContextOrFragment() {
        return this.popupWindow.context;
    }

    public void onSuccess(FilterOptionsResult result) {
        handleFilterOptions(result);
    }

    public void onFailed(Throwable e, int errorCode) {
        SearchFilterPopupWindow.setLoading(this.popupWindow, false);
    }

    public void handleFilterOptions(FilterOptionsResult result) {
        SearchFilterPopupWindow.setLoading(this.popupWindow, false);
        // The result must be non-null. It is stored before the following calls because
        // setCategoryOption, setBrandOption and the row check listeners read
        // popupWindow.filterOptions.
        this.popupWindow.filterOptions = result;
        SearchFilterPopupWindow.applyFilterOptions(this.popupWindow, result);
        this.popupWindow.setCategoryOption(this.popupWindow.filterOptions.getCategorys(), false);
        SearchFilterPopupWindow.setBrandOption(this.popupWindow, this.popupWindow.filterOptions.getBrands(), false);
        this.popupWindow.setFilterOption(this.popupWindow.filter);
    }
}
