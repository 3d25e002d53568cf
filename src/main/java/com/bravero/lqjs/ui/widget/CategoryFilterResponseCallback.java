/*
 * Receives the filter options request. On success it hides the loading view, binds the result to
 * the window, stores it and reapplies the current filter options. On failure it only hides the
 * loading view, so any earlier result stays in place.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class CategoryFilterResponseCallback extends ResponseCallbackImpl<FilterOptionsResult> {
    final CategoryFilterpopupWindow window;

    CategoryFilterResponseCallback(CategoryFilterpopupWindow window) {
        this.window = window;
    }

    public void onFilterOptionsLoaded(FilterOptionsResult result) {
        window.showLoading(false);
        window.bindFilterResult(result);
        // The result is stored before setFilterOption runs, so code that reads optionsResult
        // during the redraw sees the new data.
        window.optionsResult = result;
        window.setFilterOption(window.filterOptions);
    }

    @Override
    public Object getContextOrFragment() {
        // The window's context is given as the request's owner.
        return window.context;
    }

    @Override
    public void onFailed(Throwable e, int errCode) {
        window.showLoading(false);
    }

    @Override
    public void onSuccess(FilterOptionsResult result) {
        onFilterOptionsLoaded(result);
    }
}
