/*
 * Response callback that fills the filter popup with loaded filter options: failure and success
 * both hide the loading indicator, and on success the result is stored on the window before gender
 * options, brands and the current filter selection are applied.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FilterOptionsCallback extends ResponseCallbackImpl<FilterOptionsResult> {

    final FilterPopupWindow window;

    FilterOptionsCallback(FilterPopupWindow window) {
        this.window = window;
    }


    @Override
    public void onFailed(Throwable error, int statusCode) {
        window.toggleLoading(false);
    }

    @Override
    public void onSuccess(FilterOptionsResult response) {
        applyFilterOptions(response);
    }

    public void applyFilterOptions(FilterOptionsResult response) {
        window.toggleLoading(false);
        // Stored first because the brands shown next are read back from window.filterResult.
        window.filterResult = response;
        window.updateGenderOptions(response);
        window.showBrands( window.filterResult.getBrands() , false);
        window.setFilterOption(window.filterOptions);
    }

    @Override
    public Object getContextOrFragment() {
        return window.context;
    }
}
